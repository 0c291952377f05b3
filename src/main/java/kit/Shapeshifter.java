/*
 * Gives one player a block disguise, with each instance tied to a single player and registering
 * itself both as an event listener and as a once-a-second repeating task. Right-clicking a block
 * while holding the selector item records that block's material and data and hides the player from
 * everyone. Each run then, while the selector is still held, resends a fake block at the player's
 * location to all online players, and reveals the player again once it is not held. Quitting or a
 * kit change cancels the task, unregisters the listener and shows the player.
 */
package kit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

import kit.event.KitChangeEvent;

public class Shapeshifter implements Listener, Runnable {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_BLOCK = 1;
	@Deprecated
	public static final int TYPE_ENTITY = 2;
	
	public static ItemStack blockSelector;
	
	/**
	 * Builds a new stack on each call and stores it in the static field; callers compare with
	 * isSimilar, which ignores the amount, so any stack with the same type, enchantment and meta
	 * matches.
	 */
	public static final ItemStack BLOCK_SELECTOR() {
		blockSelector = new ItemStack(Material.GLASS, 1);
		// Level 100 is above the enchantment's maximum, so the unchecked variant is needed
		blockSelector.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
		ItemMeta meta = blockSelector.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "PDA");
		
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.BLUE + "Right click to select block");
		lore.add(ChatColor.GOLD + "Left click to select entity");
		meta.setLore(lore);
		blockSelector.setItemMeta(meta);
		return blockSelector;
	}
	
	/**
	 * Task id from the scheduler, kept so stop can cancel this instance's repeating task.
	 */
	int PID;
	Player player;
	Material material; byte blockData; Block current = null;
	Plugin plugin;
	Entity entity;
	
	/**
	 * Starts at TYPE_NONE, becomes TYPE_BLOCK after a right-click on a block, and goes back to
	 * TYPE_NONE whenever the selector is not held.
	 */
	int type;
	
	public Shapeshifter(Plugin pl, Player p) {
		player = p;
		plugin = pl;
		
		Bukkit.getPluginManager().registerEvents(this, plugin);
		
		PID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 20L, 20L);
	}
	
	@Override
	public void run() {
		updateShape();
	}
	
	/**
	 * The block change only reaches clients and leaves the real world unchanged, so it must be
	 * resent each run. Holding the selector without a chosen block does nothing; not holding it
	 * clears the choice, so a new right-click is needed afterwards.
	 */
	public void updateShape() {
		if(BLOCK_SELECTOR().isSimilar(player.getItemInHand())) {
			if(type == TYPE_BLOCK) {
				hide(player, false);
				for(Player v : Bukkit.getOnlinePlayers()) {
					v.sendBlockChange(player.getLocation(), material, blockData);
				}
				return;
			}
		
		}
		else {
			type = TYPE_NONE;
			show(player, false);
		}
		
	}
	
	public static void hide(Player p, boolean msg) {
		for(Player v : Bukkit.getOnlinePlayers()) {
			v.hidePlayer(p);
		}

		if(msg)
			Bukkit.broadcastMessage(ChatColor.GRAY + p.getName() + " is now invisible");
	}
	
	public static void show(Player p, boolean msg) {
		for(Player v : Bukkit.getOnlinePlayers()) {
			v.showPlayer(p);
		}
		if(msg)
			Bukkit.broadcastMessage(ChatColor.GRAY + p.getName() + " is once again visible");
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Every instance gets every interact event, so it acts only for its own player, matched by
		// name without regard to case.
		if(p.getName().equalsIgnoreCase(player.getName())) {
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(BLOCK_SELECTOR().isSimilar(p.getItemInHand())) {
					
					Block b = e.getClickedBlock();
					if(b != null) {
						if(b.getType() != Material.AIR) {
							material = b.getType(); blockData = b.getData();
							type = TYPE_BLOCK;
							hide(player, true);
						}
					}
					// Cancels any right-click with the selector, even when no block was taken, so
					// the glass item is not placed or used.
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent e) {
		stop(e.getPlayer());
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onKitChange(KitChangeEvent e) {
		stop(e.getPlayer());
	}
	
	void stop(Player p) {
		// Quit and kit-change events for other players reach every instance and are ignored here.
		if(p == player) {
			Bukkit.getScheduler().cancelTask(PID);
			HandlerList.unregisterAll(this);
			show(player, false);
		}
	}
	
	/**
	 * Has no effect: the handler body is empty.
	 */
	@Deprecated
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		// Entity shapes are not handled
	}
	
}
