// Stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.potion.*;
public class LivingEntity extends Entity {
	Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public LivingEntity(EntityType type, Location location) { super(type, location); }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	/**
	 * Here zero or less removes the entity at once, with no death as in Bukkit.
	 */
	public void setHealth(double health) { if(health <= 0) remove(); }
	public boolean addPotionEffect(PotionEffect effect) { return effects.putIfAbsent(effect.getType(), effect) == null; }
	// Eyes look along +z
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Block b = null;
		for(int d = 0; d <= maxDistance && (b == null || b.getType() == Material.AIR); d++) b = location.world.getBlockAt((int) Math.floor(location.x), (int) Math.floor(location.y + 1.62), (int) Math.floor(location.z) + d);
		return b;
	}
}
