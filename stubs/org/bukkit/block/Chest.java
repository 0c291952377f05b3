// Stand-in.
package org.bukkit.block;
import org.bukkit.inventory.Inventory;
public class Chest extends BlockState {
	Inventory inventory;
	public Chest(Inventory inventory) { this.inventory = inventory; }
	public Inventory getInventory() { return inventory; }
}
