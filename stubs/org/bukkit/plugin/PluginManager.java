// Stand-in for the Bukkit API's PluginManager: the enabled plugins and the listeners that events go to.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	List<String> enabled;
	List<Listener> listeners = new ArrayList<>();

	public PluginManager(List<String> enabled) {
		this.enabled = enabled;
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void registerEvents(Listener l, Plugin plugin) {
		listeners.add(l);
	}

	/**
	 * Handler exceptions propagate as InvocationTargetException here; Bukkit logs them and goes on
	 * to the next handler.
	 */
	public void callEvent(Object event) throws Exception {
		for (EventPriority p : EventPriority.values()) {
			for (Listener l : listeners) {
				for (Method m : l.getClass().getMethods()) {
					EventHandler h = m.getAnnotation(EventHandler.class);
					if (h != null && h.priority() == p && m.getParameterTypes()[0].isInstance(event))
						m.invoke(l, event);
				}
			}
		}
	}
}
