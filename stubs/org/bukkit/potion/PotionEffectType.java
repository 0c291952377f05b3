// Stand-in.
package org.bukkit.potion;
public enum PotionEffectType {
	/**
	 * Only two of Bukkit's types.
	 */
	SPEED, JUMP;
	public String getName() { return name(); }
	public static PotionEffectType getByName(String name) {
		for(PotionEffectType t : values()) if(t.name().equalsIgnoreCase(name)) return t;
		return null;
	}
}
