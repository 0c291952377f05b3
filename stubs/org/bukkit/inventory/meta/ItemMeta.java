// Stand-in.
package org.bukkit.inventory.meta;
import java.util.*;
import org.bukkit.enchantments.Enchantment;
public class ItemMeta extends HashMap<String, Object> {
	public String getDisplayName() { return (String) get("name"); }
	public void setDisplayName(String name) { put("name", name); }
	public void setLore(List<String> lore) { put("lore", lore); }
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return put(ench.name(), level) == null; }
	public ItemMeta clone() { return (ItemMeta) super.clone(); }
}
