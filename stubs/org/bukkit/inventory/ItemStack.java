// Stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
	Material type;
	int amount;
	ItemMeta meta;
	private ItemStack() {}
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public Material getType() { return type; }
	/**
	 * Air still gets meta here, while Bukkit returns null for air.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); return true; }
	public void addUnsafeEnchantment(Enchantment ench, int level) { meta = getItemMeta(); meta.put(ench.name(), level); }
	public boolean isSimilar(ItemStack o) { return o != null && o.type == type && getItemMeta().equals(o.getItemMeta()); }
	public boolean equals(Object o) { return o instanceof ItemStack && isSimilar((ItemStack) o) && ((ItemStack) o).amount == amount; }
	public ItemStack clone() { ItemStack c = new ItemStack(type, amount); c.setItemMeta(meta); return c; }
}
