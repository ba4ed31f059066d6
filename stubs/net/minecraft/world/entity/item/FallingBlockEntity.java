// Stand-in for Minecraft's FallingBlockEntity: it only records its start, state and motion.
package net.minecraft.world.entity.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity {
	public final double x, y, z;
	public final BlockState state;
	public double[] motion = new double[3];

	public FallingBlockEntity(Level world, double x, double y, double z, BlockState state) {
		this.x = x; this.y = y; this.z = z; this.state = state;
	}
	public void m_20334_(double x, double y, double z) { motion = new double[] { x, y, z }; }
}
