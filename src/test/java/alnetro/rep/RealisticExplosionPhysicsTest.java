/*
 * Checks the mod's explosion handling on in-memory worlds. Each test starts with the mod's static
 * listeners registered and a new server world loaded, and ends by unloading that world and
 * unregistering the listeners. Results are read from two places: the affected list, which the
 * handler shrinks to the positions still to be destroyed, and the entities the handler adds to the
 * world.
 */
package alnetro.rep;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.*;

public class RealisticExplosionPhysicsTest {

	private final Level world = new Level(false);
	private final BlockState stone = new BlockState(new Block());

	@Before
	public void load() {
		MinecraftForge.EVENT_BUS.register(RealisticExplosionPhysics.class);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
	}

	@After
	public void unload() {
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		// Otherwise the next @Before registers the listeners again, and every event reaches them
		// twice.
		MinecraftForge.EVENT_BUS.unregister(RealisticExplosionPhysics.class);
	}

	private List<BlockPos> detonate(Level in, BlockPos... positions) {
		// The list is copied because List.of is immutable and the handler removes entries.
		List<BlockPos> affected = new ArrayList<>(List.of(positions));
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(in, new Explosion(new Vec3(2, 2, 0.5)), affected));
		return affected;
	}

	@Test
	public void onlyLoadedServerWorldsHaveHandlers() {
		assertNotNull(RealisticExplosionPhysics.getPhysicsHandler(world));
		Level client = new Level(true);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(client));
		assertNull(RealisticExplosionPhysics.getPhysicsHandler(client));
		unload();
		assertNull(RealisticExplosionPhysics.getPhysicsHandler(world));
	}

	@Test
	public void throwsPlainBlocksAtOrAboveCentreOnly() {
		// The centre's y is 2, so level is at it, above is over it and below is under it.
		BlockPos level = new BlockPos(0, 2, 3), above = new BlockPos(2, 5, 0), below = new BlockPos(4, 1, 0);
		BlockPos tnt = new BlockPos(3, 3, 3), air = new BlockPos(1, 3, 1), withEntity = new BlockPos(1, 4, 1);
		for(BlockPos pos : List.of(level, above, below, withEntity))
			world.blocks.put(pos, stone);
		world.blocks.put(tnt, new BlockState(new TntBlock()));
		world.blockEntities.put(withEntity, new Object());

		// Only level and above are thrown; the others stay, in their original order.
		assertEquals(List.of(below, tnt, air, withEntity), detonate(world, level, below, tnt, above, air, withEntity));
		FallingBlockEntity first = world.entities.get(0);
		// Block (0,2,3) spawns at (0.5,2,3.5), half a block in on x and z, and the values must
		// match with zero tolerance.
		assertArrayEquals(new double[] { 0.5, 2, 3.5, -0.5, 0.5, 0.5 }, new double[] { first.x, first.y, first.z, first.motion[0], first.motion[1], first.motion[2] }, 0);
		assertSame(stone, first.state);
		assertArrayEquals(new double[] { 0, 0.5, -0.5 }, world.entities.get(1).motion, 0);
		assertEquals(2, world.entities.size());
	}

	@Test
	public void explosionInAnotherWorldLeavesThisOneAlone() {
		Level other = new Level(false);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(other));
		BlockPos pos = new BlockPos(2, 3, 2);
		world.blocks.put(pos, stone);

		// pos holds stone only in world, while other reads it as air, so it stays in the list.
		assertEquals(List.of(pos), detonate(other, pos));
		assertTrue(world.entities.isEmpty());
	}
}
