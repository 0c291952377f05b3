// Stand-in.
package org.bukkit.event.player;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
public class PlayerInteractEvent extends PlayerEvent {
	Action action;
	Block clicked;
	boolean cancelled;
	public PlayerInteractEvent(Player who, Action action, Block clicked) { super(who); this.action = action; this.clicked = clicked; }
	public Action getAction() { return action; }
	public Block getClickedBlock() { return clicked; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
