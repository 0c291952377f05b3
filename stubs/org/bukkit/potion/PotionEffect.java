// Stand-in.
package org.bukkit.potion;
public class PotionEffect {
	PotionEffectType type;
	int duration, amplifier;
	private PotionEffect() {}
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if(type == null) throw new IllegalArgumentException("unknown potion effect type");
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	public PotionEffectType getType() { return type; }
}
