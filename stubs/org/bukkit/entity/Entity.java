// Stand-in.
package org.bukkit.entity;
import java.util.*;
import org.bukkit.Location;
import org.bukkit.util.Vector;
public class Entity {
	EntityType type;
	Location location;
	Vector velocity = new Vector();
	public Entity(EntityType type, Location location) { this.type = type; this.location = location; location.world.entities.add(this); }
	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public boolean teleport(Location location) { remove(); (this.location = location).world.entities.add(this); return true; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void remove() { location.world.entities.remove(this); }
	/**
	 * Only x is used here, as a spherical radius; Bukkit uses a box of half-sizes x, y and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for(Entity e : location.world.entities) if(e != this && e.location.distance(location) <= x) near.add(e);
		return near;
	}
}
