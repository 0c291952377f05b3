// Stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
public class Player extends LivingEntity implements CommandSender {
	String name;
	PlayerInventory inventory = new PlayerInventory();
	Set<Player> hidden = new HashSet<>();
	public boolean op;
	public List<String> messages = new ArrayList<>();
	public Set<String> permissions = new HashSet<>();
	public Inventory open;
	public Location changeAt;
	public Material changeTo;
	public Player(String name, Location location) { super(EntityType.PLAYER, location); this.name = name; }
	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
	public void sendMessage(String message) { messages.add(message); }
	public boolean isOp() { return op; }
	public boolean hasPermission(String name) { return op || permissions.contains(name); }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public boolean canSee(Player player) { return !hidden.contains(player); }
	/**
	 * Here only the last change is stored, in public fields, and nothing is sent to the client.
	 */
	public void sendBlockChange(Location location, Material material, byte data) { changeAt = location; changeTo = material; }
}
