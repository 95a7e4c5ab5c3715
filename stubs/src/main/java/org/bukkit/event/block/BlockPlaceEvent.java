/* Stand-in for the Bukkit API (org.bukkit.event.block.BlockPlaceEvent), made with the placed block and the player alone. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {

	final Player player;

	public BlockPlaceEvent(Block placedBlock, Player player) {
		super(placedBlock);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
