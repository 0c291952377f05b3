// Stand-in.
package org.bukkit.inventory.meta;
import java.util.*;
public class ItemMeta extends HashMap<String, Object> {
	public String getDisplayName() { return (String) get("name"); }
	public void setDisplayName(String name) { put("name", name); }
	public void setLore(List<String> lore) { put("lore", lore); }
	public ItemMeta clone() { return (ItemMeta) super.clone(); }
}
