// Stand-in.
package org.bukkit.scheduler;
import java.util.*;
import org.bukkit.plugin.Plugin;
public class BukkitScheduler {
	List<Runnable> tasks = new ArrayList<>();
	List<long[]> times = new ArrayList<>();
	/**
	 * An unknown id throws here, while Bukkit ignores it.
	 */
	public void cancelTask(int taskId) { tasks.set(taskId, null); }
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] { delay, period });
		return tasks.size() - 1;
	}
	public void tick(int ticks) {
		for(; ticks > 0; ticks--) for(int id = 0; id < tasks.size(); id++) if(tasks.get(id) != null && --times.get(id)[0] <= 0) {
			times.get(id)[0] = times.get(id)[1];
			tasks.get(id).run();
		}
	}
}
