// Stand-in for Forge's ExplosionEvent.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class ExplosionEvent {

	// getAffectedBlocks: the mutable list of the positions that the explosion will destroy.
	public record Detonate(Level getWorld, Explosion getExplosion, List<BlockPos> getAffectedBlocks) {}
}
