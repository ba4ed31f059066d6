/*
 * Mod entry point that keeps one PhysicsHandler for each server-side Level. When a world loads, it
 * wraps that Level and the shared explosion strategy in a PhysicsHandler, registers the handler on
 * the Forge event bus and stores it in a concurrent map keyed by the Level. Unloading undoes both
 * steps. getPhysicsHandler looks up the map, and every handler shares the one static
 * IExplosionHandler.
 */
package alnetro.rep;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import alnetro.rep.physics.IExplosionHandler;
import alnetro.rep.physics.PhysicsHandler;
import alnetro.rep.physics.VanillaExplosionHandler;

@Mod.EventBusSubscriber(modid = RealisticExplosionPhysics.MOD_ID)
@Mod(RealisticExplosionPhysics.MOD_ID)
public class RealisticExplosionPhysics {

	public static final String MOD_ID = "rep";
	public static final String NAME = "Realistic Explosion Physics";
	public static final String VERSION = "1.0.0";
	public static final String ACCEPTED_MINECRAFT_VERSIONS = "[1.17.1, 1.18)";
	
	/**
	 * The same strategy instance is passed to every PhysicsHandler created in onWorldLoad.
	 */
	private static IExplosionHandler handler = new VanillaExplosionHandler();
	
	/**
	 * Holds at most one handler per Level key. Entries are added on load and removed on unload, so
	 * a lookup for a client world or an unloaded one finds nothing.
	 */
	private static final ConcurrentHashMap<Level, PhysicsHandler> physicsHandlers = new ConcurrentHashMap<>();
	
	public RealisticExplosionPhysics() {
		// onCommonSetup is registered on the mod-specific bus, while world and explosion events
		// arrive through MinecraftForge.EVENT_BUS.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);
	}
	
	public final void onCommonSetup(final FMLCommonSetupEvent event) {
	}
	
	@SubscribeEvent
	public static final void onWorldLoad(final WorldEvent.Load event) {
		
		// Client-side worlds get no handler; unload skips them by the same test.
		if(event.getWorld().m_5776_())
			return;
		
		PhysicsHandler physicsHandler = new PhysicsHandler((Level)event.getWorld(), handler);
		// Registering the instance lets its non-static onExplosion receive detonations. Every
		// registered handler hears every explosion, which is why PhysicsHandler filters by world.
		MinecraftForge.EVENT_BUS.register(physicsHandler);
		physicsHandlers.put((Level)event.getWorld(), physicsHandler);
	}
	
	@SubscribeEvent
	public static final void onWorldUnload(final WorldEvent.Unload event) {
		
		if(event.getWorld().m_5776_())
			return;

		// Returns null when this world never got a handler, and the unregister step is then
		// skipped.
		PhysicsHandler physicsHandler = getPhysicsHandler((Level)event.getWorld());
		
		if(physicsHandler != null) {
			// Unregistering stops this handler from reacting to explosions once its world is gone,
			// before the map entry is dropped.
			MinecraftForge.EVENT_BUS.unregister(physicsHandler);
			physicsHandlers.remove(event.getWorld());
		}
		
	}
	
	/**
	 * Returns null for client-side or unloaded worlds.
	 */
	public static final PhysicsHandler getPhysicsHandler(final Level worldIn) {
		return physicsHandlers.get(worldIn);
	}
	
}
