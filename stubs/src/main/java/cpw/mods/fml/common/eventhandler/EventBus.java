// Stand-in for the host (Minecraft 1.7.10 / Forge): an event bus calling the @SubscribeEvent methods of registered objects.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventBus {

	private final List<Object> listeners = new ArrayList<Object>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final Object target;
		final Method method;

		Handler(Object target, Method method) {
			this.target = target;
			this.method = method;
		}
	}

	/** Keeps each public @SubscribeEvent method of the object that takes one Event. */
	public void register(Object target) {
		listeners.add(target);
		for (Method method : target.getClass().getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			if (method.isAnnotationPresent(SubscribeEvent.class) && params.length == 1 && Event.class.isAssignableFrom(params[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(target, method));
			}
		}
	}

	/** Calls every handler whose parameter the event is an instance of; true if the event ends up canceled. */
	public boolean post(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.target, event);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
					if (e.getCause() instanceof Error) throw (Error) e.getCause();
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCanceled();
	}

	/** The registered objects, in registration order. */
	public List<Object> listeners() {
		return Collections.unmodifiableList(listeners);
	}
}
