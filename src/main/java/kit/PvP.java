/*
 * Stores kit definitions in the plugin config under kits.<name> (inventory, armor, effects, icon,
 * abilities), plus a classes list that decides which kits appear in a menu. A command opens that
 * menu, and clicking an icon in the Classes inventory applies the stored kit. Applying a kit
 * records the player's current kit in a shared map, fires KitChangeEvent with the previous kit,
 * and starts Shapeshifter when the kit has that ability. Hitting a non-player mob with a Chameleon
 * kit starts a disguise. Right-clicking a chest that holds the bedrock marker fills its empty
 * slots with soup.
 */
package kit;

import java.util.*;

import kit.disguise.*;
import kit.event.KitChangeEvent;

import org.bukkit.*;
import org.bukkit.block.Chest;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class PvP extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable before listeners are registered; every static helper below reads the config
	 * through it, so none of them works before the plugin is enabled.
	 */
	public static PvP plugin;
	public static String cmdFail = ChatColor.RED + "You don't have access to this command.";
	public static String error = "[KitPvP] Only a player can set a class.";
	/**
	 * Marker item: a chest that holds an equal single bedrock stack is refilled with soup when
	 * right-clicked.
	 */
	public static ItemStack refillIndicator = new ItemStack(Material.BEDROCK, 1);
	/**
	 * Maps a player name to the last kit given. put returns the previous kit, which becomes the
	 * event's from value, or null on a player's first pick.
	 */
	private static Map<String, String> current = new HashMap<String, String>();

	@Override
	public void onEnable() {
		plugin = this;
		Bukkit.getPluginManager().registerEvents(this, this);
		Ads.manage(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only kitpvp goes to KitPvPcmd; any other command of this plugin opens the class menu for
		// a player.
		if(cmd.getName().equals("kitpvp"))
			KitPvPcmd.perform(sender, args);
		else if(sender instanceof Player)
			openClasses((Player) sender);
		else sender.sendMessage("You must be a player.");
		// Returning true keeps Bukkit from printing the command's usage text, even for a console
		// sender that was refused.
		return true;
	}

	/**
	 * Snapshots the caller's current gear into the kit. Empty slots stay as null entries so slot
	 * positions survive, and each of the three set calls saves the file.
	 */
	public static void setClass(String kit, Player p) {
		set(kit, "inventory", Arrays.asList(p.getInventory().getContents()));
		set(kit, "armor", Arrays.asList(p.getInventory().getArmorContents()));
		set(kit, "effects", new ArrayList<PotionEffect>(p.getActivePotionEffects()));
	}

	public static void setIcon(String kit, Material icon) {
		set(kit, "icon", icon.toString());
	}

	public static void registerClass(String kit) {
		edit("classes", kit, true);
	}

	public static void unregisterClass(String kit) {
		edit("classes", kit, false);
	}

	/**
	 * A kit must have a saved inventory first, so adding an ability to a kit that was never set
	 * fails. A duplicate ability also fails, through edit.
	 */
	public static boolean addAbilitie(String kit, String abilitie) {
		return get(kit, "inventory") != null && edit("kits." + kit + ".abilities", abilitie, true);
	}

	public static boolean removeAbilitie(String kit, String abilitie) {
		return edit("kits." + kit + ".abilities", abilitie, false);
	}

	public static boolean checkKit(String kit, String abilitie) {
		// A null kit means the player has no kit yet, and it gives false without reading the
		// config.
		return kit != null && plugin.getConfig().getStringList("kits." + kit + ".abilities").contains(abilitie);
	}

	private static Object get(String kit, String key) {
		return plugin.getConfig().get("kits." + kit + "." + key);
	}

	private static void set(String kit, String key, Object value) {
		plugin.getConfig().set("kits." + kit + "." + key, value);
		plugin.saveConfig();
	}

	private static boolean edit(String path, String value, boolean add) {
		List<String> list = plugin.getConfig().getStringList(path);
		// contains == add is true both when adding a value that is present and when removing one
		// that is absent. In either case nothing changes and false is returned.
		if(list.contains(value) == add) return false;
		if(add) list.add(value);
		else list.remove(value);
		plugin.getConfig().set(path, list);
		plugin.saveConfig();
		return true;
	}

	public static void openClasses(Player p) {
		List<String> classes = plugin.getConfig().getStringList("classes");
		// The size is always a multiple of nine with at least one slot left after the icons. For
		// example, 0 or 8 classes give 9 slots, and 9 classes give 18.
		Inventory menu = Bukkit.createInventory(null, (classes.size() / 9 + 1) * 9, "Classes");
		for(int i = 0; i < classes.size(); i++) {
			// A kit without an icon shows an iron sword. Material.valueOf throws on a name that is
			// not a Material.
			ItemStack icon = new ItemStack(Material.valueOf(plugin.getConfig().getString("kits." + classes.get(i) + ".icon", "IRON_SWORD")), 1);
			ItemMeta meta = icon.getItemMeta();
			// The display name is the kit name, which onInventoryClick reads back to choose the
			// kit.
			meta.setDisplayName(classes.get(i));
			icon.setItemMeta(meta);
			menu.setItem(i, icon);
		}
		p.openInventory(menu);
	}

	public static void giveClass(Player p, String kit) {
		// Saved lists shorter than the arrays leave the remaining entries null, so missing data
		// empties slots instead of keeping the player's old items.
		p.getInventory().setContents(saved(kit, "inventory").toArray(new ItemStack[36]));
		p.getInventory().setArmorContents(saved(kit, "armor").toArray(new ItemStack[4]));
		// Old effects are cleared first so effects from a previous kit do not carry over.
		for(PotionEffect pot : p.getActivePotionEffects()) {
			p.removePotionEffect(pot.getType());
		}
		for(Object pot : saved(kit, "effects")) {
			p.addPotionEffect((PotionEffect) pot);
		}
		// Fired after gear and effects are in place; the previous kit comes from current.put.
		Bukkit.getPluginManager().callEvent(new KitChangeEvent(p, current.put(p.getName(), kit)));
		// The selector is added after setContents, which would otherwise wipe it; it lands in the
		// first empty slot.
		if(checkKit(kit, "Shapeshifter")) {
			p.getInventory().addItem(Shapeshifter.BLOCK_SELECTOR());
			new Shapeshifter(plugin, p);
		}
	}

	private static List<?> saved(String kit, String key) {
		// An absent key yields an empty list, which giveClass turns into fully emptied slots.
		return get(kit, key) == null ? new ArrayList<Object>() : (List<?>) get(kit, key);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Any inventory titled Classes counts, and cancelling stops icons from being taken out.
		if(e.getInventory().getTitle().equals("Classes")) {
			e.setCancelled(true);
			ItemStack icon = e.getCurrentItem();
			// Clicks on empty slots are ignored, as are icons of kits unregistered since the menu
			// opened.
			if(icon != null && icon.getType() != Material.AIR && getConfig().getStringList("classes").contains(icon.getItemMeta().getDisplayName())) {
				Player p = (Player) e.getWhoClicked();
				p.closeInventory();
				giveClass(p, icon.getItemMeta().getDisplayName());
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Chest) {
			Inventory inv = ((Chest) e.getClickedBlock().getState()).getInventory();
			if(inv.contains(refillIndicator)) {
				// Only empty slots are filled, so the marker and any other items stay.
				for(int i = 0; i < inv.getSize(); i++) {
					if(inv.getItem(i) == null) inv.setItem(i, new ItemStack(Material.MUSHROOM_SOUP, 1));
				}
			}
		}
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		// Only a player hitting a non-player living entity qualifies; that entity's type is passed
		// to Chameleon.
		if(e.getDamager() instanceof Player && e.getEntity() instanceof LivingEntity && !(e.getEntity() instanceof Player)) {
			Player p = (Player) e.getDamager();
			// A player with no kit yet has no entry, and checkKit rejects the resulting null.
			if(checkKit(current.get(p.getName()), "Chameleon") && !Disguise.disguised.contains(p)) {
				Chameleon.setup(plugin, p, e.getEntity().getType());
			}
		}
	}

}
