// Stand-in for Forge's WorldEvent.
package net.minecraftforge.event.world;

import net.minecraft.world.level.Level;

public class WorldEvent {

	/**
	 * Not a WorldEvent subclass, unlike Forge's.
	 */
	public record Load(Level getWorld) {}

	public record Unload(Level getWorld) {}
}
