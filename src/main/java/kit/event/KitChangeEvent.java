/*
 * Event fired by PvP.giveClass after a player gets a kit; getFrom gives the previous kit name, or
 * null on a first pick. The static getHandlerList pairs with getHandlers as Bukkit requires.
 */
package kit.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class KitChangeEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();
	private String from;

	public KitChangeEvent(Player player, String from) {
		super(player);
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
