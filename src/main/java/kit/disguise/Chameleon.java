/*
 * Disguises a player as a spawned living mob. The constructor registers this listener, adds the
 * player to the shared Disguise.disguised set, spawns the mob at the player, makes sure the shared
 * hiding task is running, then starts this instance's follow task. stop() undoes one instance: it
 * cancels its task, kills the mob, drops the player from the set and unregisters its handlers. It
 * runs when the mob takes damage, the player quits, or the player changes away from a Chameleon
 * kit.
 */
package kit.disguise;

import kit.PvP;
import kit.event.KitChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public class Chameleon implements Listener {

	Plugin pl;
	Player player;
	EntityType ent;
	LivingEntity mob;
	/**
	 * Id of this instance's follow task, cancelled in stop().
	 */
	int PID;

	public Chameleon(Plugin instance, Player p, EntityType disguise) {
		this.pl = instance;
		Bukkit.getPluginManager().registerEvents(this, Bukkit.getPluginManager().getPlugin(pl.getName()));
		this.player = p;
		ent = disguise;
		Disguise.disguised.add(player);
		// The cast requires the disguise type to spawn a living entity.
		mob = (LivingEntity) p.getLocation().getWorld().spawnEntity(player.getLocation(), ent);
		global(instance);
		manage();
	}

	public static Chameleon setup(Plugin instance, Player p, EntityType disguise) {
		return new Chameleon(instance, p, disguise);
	}

	// Keeps the disguise mob following the player and mirroring its potion effects
	private void manage() {
		// First run after 20 ticks, then every tick.
		PID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin(pl.getName()),
				new Runnable() {
					@Override
					public void run() {
						for (PotionEffect pot : player.getActivePotionEffects()) {
							mob.addPotionEffect(pot);
						}
						mob.setVelocity(player.getVelocity());
						// The world check comes first so that distance() is never called across
						// worlds, which Bukkit rejects.
						if (mob.getLocation().getWorld() != player.getLocation().getWorld() || mob.getLocation().distance(player.getLocation()) >= 1.5) {
							mob.teleport(player.getLocation());
						}
					}

				}, 20, 1);
	}

	// Starts a single shared task that hides disguised players from everyone else
	private static void global(Plugin instance) {
		// The flag makes every later instance reuse the one task.
		if (!Disguise.global) {
			Disguise.global = true;
			Disguise.globalPID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin(instance.getName()), new Runnable() {
				@Override
				public void run() {
					for (Player viewer : Bukkit.getOnlinePlayers()) {
						for (Player p : Bukkit.getOnlinePlayers()) {
							// Players are compared by case-insensitive name so that a viewer is
							// never hidden from itself.
							if (!viewer.getName().equalsIgnoreCase(p.getName())) {
								if (Disguise.disguised.contains(p)) {
									viewer.hidePlayer(p);
								} else {
									viewer.showPlayer(p);
								}
							}
						}
					}
				}

			}, 20, 20);
		}
	}

	public void stop() {
		Bukkit.getScheduler().cancelTask(PID);
		mob.setHealth(0);
		Disguise.disguised.remove(player);
		HandlerList.unregisterAll(this);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof LivingEntity) {
			// Every instance hears all damage events, so only damage to this instance's own mob
			// ends it.
			if (e.getEntity().equals(mob)) {
				stop();
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (p.getName().equalsIgnoreCase(player.getName())) {
			stop();
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onKitChange(KitChangeEvent e) {
		Player p = e.getPlayer();
		if (p.getName().equalsIgnoreCase(player.getName())) {
			String kit = e.getFrom();
			// Only leaving a kit that PvP.checkKit matches to "Chameleon" ends the disguise.
			if (PvP.checkKit(kit, "Chameleon")) {
				stop();
			}
		}
	}

}
