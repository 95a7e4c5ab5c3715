/* Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager): finds @EventHandler methods by reflection and calls them. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	record Handler(Plugin plugin, Listener listener, Method method) {}

	final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			// A handler's exception stops the remaining handlers and reaches the caller; Bukkit
			// logs it and goes on to the next handler.
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/* Called by HandlerList.unregisterAll. */
	public void unregisterAll(Plugin plugin) {
		handlers.removeIf(handler -> handler.plugin == plugin);
	}
}
