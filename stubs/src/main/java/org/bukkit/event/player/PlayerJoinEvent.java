/* Stand-in for the Bukkit API (org.bukkit.event.player.PlayerJoinEvent). */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {

	final Player player;

	/**
	 * The join message is dropped, whereas Bukkit keeps it for getJoinMessage.
	 */
	public PlayerJoinEvent(Player player, String joinMessage) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
