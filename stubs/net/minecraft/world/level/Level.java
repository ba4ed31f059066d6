// Stand-in for Minecraft's Level: a world in memory that the host fills and reads.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, Object> blockEntities = new HashMap<>();
	public final List<FallingBlockEntity> entities = new ArrayList<>();
	private final boolean client;

	public Level(boolean client) { this.client = client; }
	public boolean m_5776_() { return client; }
	/**
	 * An unset position gives a new air state on every call, where Minecraft returns air's one
	 * shared default state.
	 */
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(Blocks.f_50016_)); }
	public Object m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	public boolean m_7967_(FallingBlockEntity entity) { return entities.add(entity); }
}
