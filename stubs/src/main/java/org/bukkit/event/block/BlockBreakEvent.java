/* Stand-in for the Bukkit API (org.bukkit.event.block.BlockBreakEvent). */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit's, this stub has no experience or drop settings.
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable {

	final Player player;

	public BlockBreakEvent(Block block, Player player) {
		super(block);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
