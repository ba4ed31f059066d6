// Plays Forge's part: loads the mod and a server world, fires an explosion there and prints what the mod did.
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.*;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import alnetro.rep.RealisticExplosionPhysics;

public class Example {

	public static void main(String[] args) {
		new RealisticExplosionPhysics();
		// Attaches only the class's static @SubscribeEvent methods, before the world's Load event,
		// so a handler gets made for it.
		MinecraftForge.EVENT_BUS.register(RealisticExplosionPhysics.class);
		// Goes to the mod bus, not the Forge bus, so only mod-bus listeners get it.
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

		// A plain block below the centre, TNT, two plain blocks above it and air.
		Level world = new Level(false);
		List<BlockPos> affected = new ArrayList<>();
		for(int i = 0; i < 5; i++) {
			// Positions run diagonally from (0,63,2) to (4,67,-2); i=1 is the TNT, and i=4 gets no
			// block, so it reads as air.
			affected.add(new BlockPos(i, 63 + i, 2 - i));
			if(i < 4)
				world.blocks.put(affected.get(i), new BlockState(i == 1 ? new TntBlock() : new Block()));
		}
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));

		// The centre shares the TNT's y of 64, so only the first block, at y 63, lies below it.
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, new Explosion(new Vec3(1.5, 64, 1)), affected));
		// Nothing in main adds entities, so each one listed here came from the mod.
		for(FallingBlockEntity e : world.entities)
			System.out.println("thrown from " + e.x + ", " + e.y + ", " + e.z + ", motion " + Arrays.toString(e.motion));
		System.out.println("left to be destroyed: " + affected);

		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		System.out.println("handler after unload: " + RealisticExplosionPhysics.getPhysicsHandler(world));
	}
}
