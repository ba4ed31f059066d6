/*
 * Per-world listener that reshapes explosions. From the blast's affected list it selects blocks at
 * or above the blast centre that are not a TntBlock, not Blocks.f_50016_, and have no m_7702_
 * result. Each selected block goes to the strategy with a fixed velocity and is then removed from
 * the list, so the explosion no longer destroys it.
 */
package alnetro.rep.physics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TntBlock;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PhysicsHandler {

	private final Level world;
	private final IExplosionHandler explosionHandler;

	public PhysicsHandler(final Level world, final IExplosionHandler explosionHandler) {
        this.world = world;
        this.explosionHandler = explosionHandler;
	}
	
	@SubscribeEvent
	public final void onExplosion(final ExplosionEvent.Detonate event) {

		// All handlers share one bus, so without the equality check each explosion would be
		// processed once per loaded world.
		if(event.getWorld().m_5776_() || !event.getWorld().equals(world))
			return;
		
		final List<BlockPos> affectedBlocks = event.getAffectedBlocks();
		final List<BlockPos> movedBlocks = new ArrayList<>();
		
		for(int i = 0; i < affectedBlocks.size(); i++) {
			
			final BlockPos pos = affectedBlocks.get(i);
			
			// This compares the integer block y with the double centre y. With a blast at y=64.3,
			// a block at 64 is skipped and one at 65 is kept.
			boolean aboveExplosion = pos.m_123342_() >= event.getExplosion().getPosition().f_82480_;
			boolean isTNT = world.m_8055_(pos).m_60734_() instanceof TntBlock;
			boolean isAir = world.m_8055_(pos).m_60734_().equals(Blocks.f_50016_);
			boolean hasTileEntity = world.m_7702_(pos) != null;
			
			if (aboveExplosion && !isTNT && !isAir && !hasTileEntity) {
				
				// Example: a block at x=10 with the blast at x=12.3 gives -2.3, which signum turns
				// into motionX -0.5. A distance of exactly 0 gives no push on that axis.
				double distanceX = pos.m_123341_() - event.getExplosion().getPosition().f_82479_;
				double distanceZ = pos.m_123343_() - event.getExplosion().getPosition().f_82481_;
			
				// push the block away from the explosion centre on each horizontal axis
				double motionX = Math.signum(distanceX) * 0.5;
				double motionY = 0.5;
				double motionZ = Math.signum(distanceZ) * 0.5;
				
				explosionHandler.handleBlock(this, pos, motionX, motionY, motionZ);
				// Positions are removed only after the loop, because removing inside the indexed
				// loop would shift entries and skip some.
				movedBlocks.add(pos);
			}	
		}

		// thrown blocks are no longer destroyed by the explosion
		for(BlockPos pos : movedBlocks) {
			affectedBlocks.remove(pos);
		}
		
	}

	public final Level getWorld() {
		return world;
	}
	
}
