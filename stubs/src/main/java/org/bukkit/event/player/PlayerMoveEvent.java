/* Stand-in for the Bukkit API (org.bukkit.event.player.PlayerMoveEvent). */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event implements Cancellable {

	final Player player;
	final Location from, to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}

	/**
	 * Bukkit also has setTo; here the destination is fixed.
	 */
	public Location getTo() {
		return to;
	}
}
