package me.dark.claims;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Records the names of joining players.
 */
public class ClaimListener implements Listener {

	ClaimChunk claimChunk;

	public ClaimListener(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	@EventHandler
	private void onJoin(PlayerJoinEvent e) {
		claimChunk.getPlayerHandler().addPlayer(e.getPlayer().getUniqueId(), e.getPlayer().getName());
	}
}
