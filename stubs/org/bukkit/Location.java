// Stand-in.
package org.bukkit;
public class Location {
	public World world;
	public double x, y, z;
	public float yaw;
	public Location(World world, double x, double y, double z, float yaw) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw;
	}
	public World getWorld() { return world; }
	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
}
