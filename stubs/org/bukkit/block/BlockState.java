// Stand-in.
package org.bukkit.block;
public class BlockState {
	/**
	 * Writes nothing back, unlike Bukkit.
	 */
	public boolean update() { return true; }
}
