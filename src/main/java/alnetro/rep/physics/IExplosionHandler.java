/*
 * Strategy callback that turns one blast-selected block into motion, given its velocity.
 */
package alnetro.rep.physics;

import net.minecraft.core.BlockPos;

public interface IExplosionHandler {
	
	public void handleBlock(PhysicsHandler handler, BlockPos pos, double motionX, double motionY, double motionZ);

}
