// Stand-in.
package org.bukkit.potion;
public class PotionEffect {
	PotionEffectType type;
	int duration, amplifier;
	private PotionEffect() {}
	/**
	 * Accepts a null type, unlike Bukkit, which throws.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
	public PotionEffectType getType() { return type; }
}
