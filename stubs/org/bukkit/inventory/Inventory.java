// Stand-in.
package org.bukkit.inventory;
import java.util.*;
public class Inventory {
	ItemStack[] items;
	String title;
	public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
	public int getSize() { return items.length; }
	public String getTitle() { return title; }
	public ItemStack getItem(int index) { return items[index]; }
	public void setItem(int index, ItemStack item) { items[index] = item == null ? null : item.clone(); }
	public boolean contains(ItemStack item) { return Arrays.asList(items).contains(item); }
	public void remove(ItemStack item) { for(int i = 0; i < items.length; i++) if(item.equals(items[i])) items[i] = null; }
	public void setContents(ItemStack[] contents) { for(int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null); }
	public ItemStack[] getContents() { return items.clone(); }
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		// Each item here takes a new empty slot; Bukkit first merges into similar stacks.
		for(int i = 0; i < add.length; i++) if(contains(null)) setItem(Arrays.asList(items).indexOf(null), add[i]); else left.put(i, add[i]);
		return left;
	}
}
