// Stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
public class PlayerInventory extends Inventory {
	Inventory armor = new Inventory(4, "Armor");
	public PlayerInventory() { super(36, "Inventory"); }
	public ItemStack[] getArmorContents() { return armor.getContents(); }
	public void setArmorContents(ItemStack[] items) { armor.setContents(items); }
	/**
	 * Always slot 0 here; Bukkit uses the held slot.
	 */
	public ItemStack getItemInHand() { return getItem(0) == null ? new ItemStack(Material.AIR, 0) : getItem(0); }
}
