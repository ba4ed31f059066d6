/*
 * Default strategy that builds a falling-block entity from the block's current state at its
 * position, gives it the supplied motion and adds it to the world.
 */
package alnetro.rep.physics;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;

public class VanillaExplosionHandler implements IExplosionHandler {

	@Override
	public void handleBlock(PhysicsHandler handler, BlockPos pos, double motionX, double motionY, double motionZ) {

		// Adding 0.5 to x and z centres the entity on the block column, while y stays at the
		// block's base.
		FallingBlockEntity entity = new FallingBlockEntity(handler.getWorld(), pos.m_123341_() + 0.5F, pos.m_123342_(), pos.m_123343_() + 0.5F, handler.getWorld().m_8055_(pos));
		entity.m_20334_(motionX, motionY, motionZ);
		handler.getWorld().m_7967_(entity);
	}

}
