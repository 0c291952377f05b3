// Stand-in.
package org.bukkit.plugin;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
public class PluginManager {
	Map<String, Plugin> plugins = new HashMap<>();
	public List<Listener> listeners = new ArrayList<>();
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void enablePlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); plugin.onEnable(); }
	public void callEvent(Event event) {
		List<Listener> now = new ArrayList<>(listeners);
		for(EventPriority priority : EventPriority.values()) for(Listener l : now) for(Method m : l.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			// A handler exception is rethrown here, while Bukkit logs it and carries on.
			if(h != null && h.priority() == priority && m.getParameterTypes()[0].isInstance(event)) try { m.invoke(l, event); } catch(ReflectiveOperationException e) { throw new IllegalStateException(e); }
		}
	}
}
