// Stand-in.
package org.bukkit.block;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
public class Block {
	Material type = Material.AIR;
	Inventory inventory = new Inventory(27, "Chest");
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	/**
	 * Data is always 0 here, unlike Bukkit.
	 */
	public byte getData() { return 0; }
	public BlockState getState() { return type == Material.CHEST ? new Chest(inventory) : new BlockState(); }
}
