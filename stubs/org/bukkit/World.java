// Stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
public class World {
	public List<Entity> entities = new ArrayList<>();
	Map<String, Block> blocks = new HashMap<>();
	public Entity spawnEntity(Location loc, EntityType type) { return new LivingEntity(type, loc); }
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block());
	}
}
