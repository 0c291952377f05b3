// Stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
public class EntityDamageEvent extends Event {
	Entity entity;
	public EntityDamageEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
}
