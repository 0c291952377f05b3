// Stand-in.
package org.bukkit.event.inventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;
public class InventoryClickEvent extends Event {
	Player who;
	Inventory inventory;
	int slot;
	boolean cancelled;
	public InventoryClickEvent(Player who, Inventory inventory, int slot) { this.who = who; this.inventory = inventory; this.slot = slot; }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
