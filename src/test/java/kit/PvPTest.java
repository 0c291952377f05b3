/*
 * JUnit tests that run the plugin end to end. Server loads it once, players join with numbered
 * names, and commands and events are dispatched while the messages sent to each player are
 * collected. All tests share one server, world and config file, so each test uses fresh players
 * and its own kit names. Helpers chain: pick has an op build and register a kit from fixed gear,
 * then has the given player click that kit's menu icon, and disguise builds on pick for Chameleon.
 * Time-based behavior is checked by advancing the scheduler in ticks.
 */
package kit;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import standin.Server;

class PvPTest {
	/**
	 * Shared counter giving each joined player a new name (p0, p1, and so on) across all tests.
	 */
	static int players;
	static ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);

	@BeforeAll
	static void load() throws Exception {
		// Removes any saved config so kits from earlier runs are gone before Server.load starts
		// the plugin.
		new File("plugins/KitPvP/config.yml").delete();
		// Writes a two-message ad file and has Ads fetch it through a file URL before the plugin
		// is enabled.
		Files.write(Paths.get("target/ads.yml"), "ads: ['&aOne', Two]".getBytes());
		Ads.downloadConfig("file:target/ads.yml", "plugins/Lumarest/ads.yml");
		Server.load();
	}

	static Player player(boolean op) {
		return Server.join("p" + players++, op);
	}

	/**
	 * Clears earlier messages so that only this command's replies are returned, joined with a
	 * vertical bar.
	 */
	static String run(Player p, String line) {
		p.messages.clear();
		Server.command(p, line);
		return String.join("|", p.messages);
	}

	static void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	/**
	 * Lists each filled menu slot as name=type, such as Knight=DIAMOND_SWORD.
	 */
	static List<String> menu(Player p) {
		run(p, "/classes");
		List<String> icons = new ArrayList<>();
		for(ItemStack icon : p.open.getContents()) if(icon != null) icons.add(icon.getItemMeta().getDisplayName() + "=" + icon.getType());
		return icons;
	}

	/**
	 * The op builds the kit from a sword in slot 0, a sword in the first armor slot and a Speed
	 * effect, then sets the kit, adds the ability and registers it. Returning p lets calls chain.
	 */
	static Player pick(Player p, String kit, String abilitie) {
		Player op = player(true);
		op.getInventory().setItem(0, sword);
		op.getInventory().setArmorContents(new ItemStack[] { sword });
		op.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99, 1));
		run(op, "/kitpvp set " + kit);
		run(op, "/kitpvp abilitie add " + kit + " " + abilitie);
		run(op, "/kitpvp register " + kit);
		int slot = menu(p).indexOf(kit + "=DIAMOND_SWORD");
		InventoryClickEvent click = new InventoryClickEvent(p, p.open, slot);
		call(click);
		// A successful pick must cancel the click and close the menu.
		assertTrue(click.isCancelled() && p.open == null);
		return p;
	}

	static Entity disguise(Player p) {
		// The player hits a freshly spawned pig while holding the Chameleon kit; the last entity
		// in the world is taken as the disguise mob.
		call(new EntityDamageByEntityEvent(pick(p, "Gecko", "Chameleon"), Server.world.spawnEntity(p.getLocation(), EntityType.PIG)));
		return Server.world.entities.get(Server.world.entities.size() - 1);
	}

	@Test
	void startVersionHelpCheck() {
		Player op = player(true), p = player(false);
		assertSame(PvP.plugin, Bukkit.getPluginManager().getPlugin("KitPvP"));
		assertEquals("KitPvP Version: 1.0|PvpTraining Version: 1.0|Developer: Lumarest", run(p, "/kitpvp version"));
		assertTrue(run(op, "/kitpvp help").contains("/classes list") && run(op, "/kitpvp").startsWith("Usage:"));
		assertTrue(run(op, "/kitpvp check").contains("not supported"));
		// The two replies are joined with no separator: cmdFail for help, then the
		// missing-permission text for icon.
		assertEquals(PvP.cmdFail + RED + "Missing permission: OP", run(p, "/kitpvp help") + run(p, "/kitpvp icon A"));
		ConsoleCommandSender console = new ConsoleCommandSender();
		Server.command(console, "/kitpvp set A");
		Server.command(console, "/kitpvp icon A");
		// Both commands refuse a non-player sender, each with its own message.
		assertEquals("[You must be a player., Player required.]", console.messages.toString());
	}

	@Test
	void classSetListedAndPicked() {
		Player p = pick(player(false), "Knight", "None"), op = player(true);
		// Reads the file from disk to show that setClass saved the kit rather than only changing
		// memory.
		assertEquals(sword, YamlConfiguration.loadConfiguration(new File("plugins/KitPvP/config.yml")).getList("kits.Knight.inventory").get(0));
		p.getInventory().setItem(5, sword);
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99, 1));
		// Picking again replaces the whole inventory and all effects, so the extra slot-5 sword
		// and the Jump effect are gone and only Speed remains.
		pick(p, "Knight", "None");
		assertEquals(Arrays.asList(sword, null, sword), Arrays.asList(p.getItemInHand(), p.getInventory().getItem(5), p.getInventory().getArmorContents()[0]));
		assertEquals(PotionEffectType.SPEED, ((PotionEffect) p.getActivePotionEffects().toArray()[0]).getType());
		// The icon comes from the held item, so an empty hand is refused.
		assertEquals(RED + "ERROR: Item cannot be air", run(op, "/kitpvp icon Glassy"));
		op.getInventory().setItem(0, new ItemStack(Material.GLASS, 1));
		run(op, "/kitpvp icon Glassy");
		run(op, "/kitpvp register Glassy");
		// Bare has no saved data, so its icon falls back to an iron sword.
		run(op, "/kitpvp register Bare");
		run(op, "/kitpvp unregister Knight");
		assertTrue(menu(op).containsAll(Arrays.asList("Glassy=GLASS", "Bare=IRON_SWORD")) && !menu(op).contains("Knight=DIAMOND_SWORD"));
	}

	@Test
	void abilitieAddAndRemove() {
		Player op = player(true);
		// Here null names a class
		String add = "/kitpvp abilitie add null Chameleon", remove = "/kitpvp abilitie remove null Chameleon";
		// Fails because this kit has no saved inventory yet.
		assertEquals(RED + "Could not add abilitie", run(op, add));
		run(op, "/kitpvp set null");
		assertEquals(GREEN + "Abilitie added." + RED + "Could not add abilitie", run(op, add) + run(op, add));
		// A Java null means no kit, so it is false even though the kit named null has the ability.
		assertFalse(PvP.checkKit(null, "Chameleon"));
		assertEquals(GREEN + "Abilitie removed." + RED + "Could not remove abilitie", run(op, remove) + run(op, remove));
	}

	@Test
	void effectInRadius() {
		Player p = player(false);
		p.permissions.add("kitpvp.effect");
		LivingEntity near = new LivingEntity(EntityType.PIG, new Location(Server.world, 4, 64, 0));
		LivingEntity far = new LivingEntity(EntityType.PIG, new Location(Server.world, 9, 64, 0));
		// The test expects only the pig at x=4 to get the effect within radius 5.
		assertEquals(GREEN + "Attached potion effect SPEED 2 for 200 to all entities in a radius of 5", run(p, "/kitpvp effect speed 2 200 5"));
		assertTrue(far.getActivePotionEffects().isEmpty() && near.getActivePotionEffects().size() == 1);
		// An amplifier that is not a number is reported as an error.
		assertTrue(run(p, "/kitpvp effect speed x 200 5").contains("ERROR:"));
	}

	@Test
	void chestRefills() {
		Player op = player(true);
		Block block = Server.world.getBlockAt(0, 65, 3);
		block.setType(Material.CHEST);
		run(op, "/kitpvp chest");
		call(new PlayerInteractEvent(op, Action.RIGHT_CLICK_BLOCK, block));
		// Slot 26 is the last of the chest's 27 slots, so a soup there shows the empty slots were
		// filled.
		assertEquals(Material.MUSHROOM_SOUP, ((Chest) block.getState()).getInventory().getItem(26).getType());
	}

	@Test
	void shapeshifter() {
		Player p = pick(pick(player(false), "Shifter", "Shapeshifter"), "Shifter", "Shapeshifter"), viewer = player(false);
		// The kit's saved inventory had a sword only in slot 0, so the selector went to slot 1;
		// this moves it into the hand.
		p.getInventory().setItem(0, p.getInventory().getItem(1));
		Block stone = Server.world.getBlockAt(9, 9, 9);
		stone.setType(Material.STONE);
		PlayerInteractEvent click = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, stone);
		call(click);
		// Right-clicking stone with the selector hides the shifter from other players.
		assertFalse(viewer.canSee(p));
		Bukkit.getScheduler().tick(20);
		// After 20 ticks the viewer is sent a stone block at the shifter's location.
		assertTrue(viewer.changeTo == Material.STONE && viewer.changeAt == p.getLocation());
		p.getInventory().setItem(0, sword);
		Bukkit.getScheduler().tick(20);
		// Holding something other than the selector makes the shifter visible again on the next 20
		// ticks.
		assertTrue(viewer.canSee(p));
		call(new PlayerQuitEvent(p));
		p.getInventory().setItem(0, p.getInventory().getItem(1));
		call(click);
		// After the quit, the new click adds no further message for the viewer.
		assertEquals(1, viewer.messages.size());
	}

	@Test
	void chameleon() {
		Player a = player(false), b = player(false), c = player(false), viewer = player(false);
		Entity mobA = disguise(a), mobB = disguise(b), mobC = disguise(c);
		a.teleport(new Location(Server.world, 30, 64, 30));
		b.teleport(new Location(new World(), 0, 64, 0));
		Bukkit.getScheduler().tick(20);
		// The mob of a, moved in its world, and the mob of b, moved to another world, both follow
		// within 1.5 blocks.
		assertTrue(!viewer.canSee(a) && mobA.getLocation().distance(a.getLocation()) < 1.5 && mobB.getLocation().distance(b.getLocation()) < 1.5);
		call(new EntityDamageEvent(mobA));
		call(new PlayerQuitEvent(b));
		pick(c, "Plain", "None");
		Bukkit.getScheduler().tick(20);
		// Damage to a's mob, b quitting and c switching kits must each remove that mob and show
		// the player again.
		assertTrue(Collections.disjoint(Server.world.entities, Arrays.asList(mobA, mobB, mobC)) && viewer.canSee(a) && viewer.canSee(b) && viewer.canSee(c));
	}

	@Test
	void adsBroadcastInTurn() {
		Player p = player(false);
		// Three ad intervals' worth of ticks should give three broadcasts in order, wrapping back
		// to the first, with &a shown as green.
		Bukkit.getScheduler().tick(3 * 1800 * 20);
		assertEquals(Arrays.asList(GREEN + "One", "Two", GREEN + "One"), p.messages);
	}
}
