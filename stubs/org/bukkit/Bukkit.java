// Stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
public final class Bukkit {
	static List<Player> players = new ArrayList<>();
	static BukkitScheduler scheduler = new BukkitScheduler();
	static PluginManager manager = new PluginManager();
	public static List<Player> getOnlinePlayers() { return players; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public static PluginManager getPluginManager() { return manager; }
	/**
	 * The owner is dropped here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }
	public static int broadcastMessage(String message) { for(Player p : players) p.sendMessage(message); return players.size(); }
}
