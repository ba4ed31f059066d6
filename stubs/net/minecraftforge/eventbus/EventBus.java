// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

	private record Listener(Object owner, Class<?> type, Consumer<Object> call) {}

	// Copied on write, so that listeners can come and go while an event is posted.
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	// An object's @SubscribeEvent instance methods, or a class's static ones.
	public void register(Object target) {
		// Registering the same target twice adds its listeners twice, while Forge ignores a
		// repeat.
		boolean isClass = target instanceof Class;
		for(Method m : (isClass ? (Class<?>)target : target.getClass()).getMethods())
			if(m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass)
				listeners.add(new Listener(target, m.getParameterTypes()[0], event -> {
					try {
						m.invoke(target, event);
					} catch(ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}));
	}

	public void unregister(Object target) {
		listeners.removeIf(l -> l.owner == target);
	}

	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener) {
		// This listener gets every posted event, while Forge sends it only the Consumer's own
		// event type.
		listeners.add(new Listener(listener, Object.class, (Consumer<Object>)listener));
	}

	public void post(Object event) {
		for(Listener l : listeners)
			if(l.type.isInstance(event))
				l.call.accept(event);
	}
}
