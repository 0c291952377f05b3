/*
 * Handles the kitpvp command's subcommands and passes class storage to PvP's static methods. The
 * version, abilitie, icon and effect subcommands are matched first and each applies its own check
 * (op or the kitpvp.effect permission); every other first word needs kitpvp.edit. Of those, set,
 * register and unregister need a class name as the second argument, while help, check and chest
 * are single-word forms; anything else gets the usage list.
 */
package kit;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KitPvPcmd {

	public static void perform(CommandSender sender, String[] args) {
		// Each of the four subcommands below returns once handled, so they never reach the
		// kitpvp.edit check further down.
		if (args.length >= 1) {
			if (args[0].equalsIgnoreCase("version")) {
				sender.sendMessage("KitPvP Version: " + PvP.plugin.getDescription().getVersion());
				sender.sendMessage("PvpTraining Version: " + PvP.plugin.getDescription().getVersion());
				// Takes the first listed author, so the plugin description must name at least one.
				sender.sendMessage("Developer: " + PvP.plugin.getDescription().getAuthors().get(0));
				return;
			}
			// Gated on op inside abilitie, not on kitpvp.edit.
			if(args[0].equalsIgnoreCase("abilitie")) {
				abilitie(sender, args);
				return;
			}
			if(args[0].equalsIgnoreCase("icon")) {
				if(sender instanceof Player) {
					Player p = (Player) sender;
					if(p.isOp()) {
						if(args.length >= 2) {
							// Both checks together make sure the stored icon is always a real
							// material.
							if(p.getItemInHand() != null) {
								if(p.getItemInHand().getType() != Material.AIR)  {
									PvP.setIcon(args[1], p.getItemInHand().getType());
									p.sendMessage(ChatColor.GREEN + "[" + args[1] + "] Item set to " + p.getItemInHand().getType().toString());
								}
								else p.sendMessage(ChatColor.RED + "ERROR: Item cannot be air");
							}
							else
								p.sendMessage(ChatColor.RED + "ERROR: Item cannot be null");
						}
						else {
							p.sendMessage(ChatColor.ITALIC + "/kitpvp icon [class]");
						}
					}
					else p.sendMessage(ChatColor.RED + "Missing permission: OP");
				}
				else sender.sendMessage("Player required.");
				return;
			}
			if(args[0].equalsIgnoreCase("effect")) {
				if(sender instanceof Player) {
					Player p = (Player) sender;
					if(p.hasPermission("kitpvp.effect")) {
						if(args.length >= 2) {
							if(args[1].equalsIgnoreCase("help")) {
								sendEffectHelp(sender);
								return;
							}
							// All four arguments are needed; for example "/kitpvp effect SPEED 1
							// 200 5" gives amplifier 1 for 200 ticks to living entities within 5
							// blocks on each axis of the player.
							if(args.length >= 5) {
								try {
									// An unknown name gives null here, which throws inside this
									// try at the latest when the confirmation reads its name, and
									// so ends in the catch below.
									PotionEffectType type = PotionEffectType.getByName(args[1]);
									int stage = Integer.parseInt(args[2]);
									int duration = Integer.parseInt(args[3]);
									int radius = Integer.parseInt(args[4]);
									
									// The radius is a half-extent on each axis, so the area is a
									// cube rather than a sphere; the player and any non-living
									// entities are left out.
									for(Entity en : p.getNearbyEntities(radius, radius, radius)) {
										PotionEffect pot = new PotionEffect(type, duration, stage);
										if(en instanceof LivingEntity) {
											LivingEntity ent = (LivingEntity) en;
											ent.addPotionEffect(pot);
										}
									}
									p.sendMessage(ChatColor.GREEN + "Attached potion effect " + type.getName() + " " + stage + " for " + duration + " to all entities in a radius of " + radius);
								} catch (Exception ex) {
									p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "ERROR:" + ChatColor.RESET + " " + ChatColor.RED + ex.getMessage());
									p.sendMessage(args[1]   + " - PotionEffect?");
									p.sendMessage(args[2]   + " - number?");
									p.sendMessage(args[3]   + " - number?");
									p.sendMessage(args[4]   + " - number?");
								}
							}
							else {
								p.sendMessage("Usage:");
								p.sendMessage(ChatColor.ITALIC + "/kitpvp effect [effect|help] [stage] [duration] [radius]");
							}
						}
						else {
							p.sendMessage("Usage:");
							p.sendMessage(ChatColor.ITALIC + "/kitpvp effect [effect|help] [stage] [duration] [radius]");
						}
					}
					else p.sendMessage(ChatColor.RED + "You don't have access to this command.");
				}
				else sender.sendMessage("Player required.");
				return;
			}
		}
		// From here on every subcommand, including help, needs kitpvp.edit.
		if (sender.hasPermission("kitpvp.edit")) {

			if (args.length >= 1 && args[0].equalsIgnoreCase("help")) {
				help(sender);
				return;
			}
			// The three name checks below do not return, so with two or more arguments an
			// unrecognised first word gets no reply, and so do check or chest given extra words.
			if (args.length >= 2) {

				String cmd = args[0];
				String kit = args[1];

				// set itself needs exactly two arguments and shows the usage list otherwise.
				if (cmd.equalsIgnoreCase("set")) {
					set(sender, args);
				}
				if (cmd.equalsIgnoreCase("register")) {
					PvP.registerClass(kit);
					sender.sendMessage(ChatColor.GREEN + "Class " + kit + " registered.");
				}
				if (cmd.equalsIgnoreCase("unregister")) {
					PvP.unregisterClass(kit);
					sender.sendMessage(ChatColor.GREEN + "Class " + kit + " unregistered.");
				}

			} else {
				// check and chest are recognised only as a single word; no arguments at all falls
				// through to the usage list.
				if(args.length >= 1 && args[0].equalsIgnoreCase("check")) {
					check(sender);
					return;
				}
				if(args.length >= 1 && args[0].equalsIgnoreCase("chest")) {
					chest(sender);
					return;
				}
				usage(sender);
			}

		} else
			sender.sendMessage(PvP.cmdFail);
	}

	/**
	 * Needs op and at least four arguments: add or remove, the kit name and the ability name. PvP
	 * reports success as a boolean, which picks the reply.
	 */
	private static void abilitie(CommandSender sender, String[] args) {
		if(sender.isOp()) {
			if(args.length >= 4) {
				String type = args[1];
				String kit = args[2];
				String ab = args[3];
				// The outer test sends any verb other than add or remove to the usage lines; the
				// two inner branches are exclusive.
				if(type.equalsIgnoreCase("add") || type.equalsIgnoreCase("remove")) {
					if(type.equalsIgnoreCase("add")) {
						if(PvP.addAbilitie(kit, ab))
							sender.sendMessage(ChatColor.GREEN + "Abilitie added.");
						else sender.sendMessage(ChatColor.RED + "Could not add abilitie");
					}
					if(type.equalsIgnoreCase("remove")) {
						if(PvP.removeAbilitie(kit, ab))
							sender.sendMessage(ChatColor.GREEN + "Abilitie removed.");
						else sender.sendMessage(ChatColor.RED + "Could not remove abilitie");
					}
				}
				else {
					sender.sendMessage(ChatColor.AQUA + "/kitpvp abilitie");
					sender.sendMessage(ChatColor.ITALIC + "/kitpvp abilitie add [kit] [abilitie]" + ChatColor.BOLD + " - " + ChatColor.YELLOW + "adds abilitie to kit");
					sender.sendMessage(ChatColor.ITALIC + "/kitpvp abilitie remove [kit] [abilitie]" + ChatColor.BOLD + " - " + ChatColor.YELLOW + "removes abilitie to kit");
				}

			}
			else {
				sender.sendMessage(ChatColor.AQUA + "/kitpvp abilitie");
				sender.sendMessage(ChatColor.ITALIC + "/kitpvp abilitie add [kit] [abilitie]" + ChatColor.BOLD + " - " + ChatColor.YELLOW + "adds abilitie to kit");
				sender.sendMessage(ChatColor.ITALIC + "/kitpvp abilitie remove [kit] [abilitie]" + ChatColor.BOLD + " - " + ChatColor.YELLOW + "removes abilitie to kit");
			}
		}
		else {
			sender.sendMessage(ChatColor.RED + "Missing permission: OP");
		}
		
	}

	private static void sendEffectHelp(CommandSender sender) {
		sender.sendMessage(ChatColor.LIGHT_PURPLE + "KitPvP Effects:");
		sender.sendMessage(ChatColor.AQUA + "Syntax: " + ChatColor.GOLD + "/kitpvp effect [effect] [stage] [duration] [radius]");	
		sender.sendMessage(ChatColor.ITALIC + "effect" + ChatColor.RESET + " " + ChatColor.GRAY + "effect name");
		sender.sendMessage(ChatColor.ITALIC + "stage" + ChatColor.RESET + " " + ChatColor.GRAY + "amplifier");
		sender.sendMessage(ChatColor.ITALIC + "duration" + ChatColor.RESET + " " + ChatColor.GRAY + "duration; 100000 for unlimited");
		sender.sendMessage(ChatColor.ITALIC + "radius" + ChatColor.RESET + " " + ChatColor.GRAY + "radius");
	}

	private static void usage(CommandSender sender) {
		sender.sendMessage("Usage:");
		sender.sendMessage("/kitpvp set [Class]");
		sender.sendMessage("/kitpvp register [Class]");
		sender.sendMessage("/kitpvp icon [class]");
		sender.sendMessage("/kitpvp unregister [Class]");
		sender.sendMessage("/kitpvp abilitie add [class] [abilitie]");
		sender.sendMessage("/kitpvp abilitie remove [class] [abilitie]");
		sender.sendMessage(ChatColor.ITALIC + "Help with /kitpvp help");
	}

	private static void help(CommandSender sender) {
		sender.sendMessage(ChatColor.AQUA + "Help of " + ChatColor.RED + "KitPvP" + ChatColor.RESET + ":");
		sender.sendMessage("/kitpvp set [Class] - Sets the class equipment to the current inventory (This includes armor and potion effects)");
		sender.sendMessage("/kitpvp icon [class] - Sets the icon of [class] to material in your hand");
		sender.sendMessage("/kitpvp register [Class] - [Class] will now appear in the /classes list");
		sender.sendMessage("/kitpvp unregister [Class] - [Class] will no longer appear in the /classes list");
		sender.sendMessage("/kitpvp chest - chest you are looking at will toggle being a refill chest");
		sender.sendMessage("/kitpvp check - displays wich class you have");
		sender.sendMessage("/kitpvp effect [effect] [stage] [duration] [radius] - adds the speficied effect to all entities in radius");
	}

	/**
	 * Saves the player's current inventory as the class and, when an item other than air is held,
	 * also makes its material the class icon; with an empty hand the icon is left as it was.
	 */
	private static void set(CommandSender sender, String args[]) {

		if (args.length == 2) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				PvP.setClass(args[1], p);
				if(p.getItemInHand() != null) {
					if(p.getItemInHand().getType() != Material.AIR)
						PvP.setIcon(args[1], p.getItemInHand().getType());
				}
				sender.sendMessage(ChatColor.GREEN + "Class " + args[1] + " was created!");
			} else {
				sender.sendMessage("You must be a player.");
				// A console sender gets the reply and PvP.error is also printed to standard error.
				System.err.println(PvP.error);
			}
		} else
			usage(sender);
	}

	/**
	 * Toggles whether the chest the player looks at, within 10 blocks, is a refill chest, marked
	 * by having PvP.refillIndicator in its inventory. A target that is not a chest does nothing.
	 */
	private static void chest(CommandSender sender) { // Requires kitpvp.edit
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("kitpvp.edit")) {
				
				try
				{
					if(p.getTargetBlock(null, 10) == null) return;
					Block b = p.getTargetBlock(null, 10);
					
					if(b.getState() instanceof Chest) {
						Chest c = (Chest) b.getState();
						if(c.getInventory().contains(PvP.refillIndicator)) {
							c.getInventory().remove(PvP.refillIndicator);
							p.sendMessage(ChatColor.GREEN + "RefillChest removed.");
						}
						else {
							c.getInventory().addItem(PvP.refillIndicator);
							p.sendMessage(ChatColor.GREEN + "RefillChest added.");
						}
						// Writes the changed chest state back to the world.
						c.update();
					}
				}
				catch(Exception e) {
					// Any failure while finding or changing the target block ends the command
					// without a message.
					return;
				}
			}
			else p.sendMessage(ChatColor.RED + "You don't have access to this command.");
		}
		else sender.sendMessage("You must be a player.");
	}

	/**
	 * Only replies that the command is not supported.
	 */
	private static void check(CommandSender sender) { 
		sender.sendMessage(ChatColor.RED + "This command is currently not supported. May be available in future versions.");
		
	}

}
