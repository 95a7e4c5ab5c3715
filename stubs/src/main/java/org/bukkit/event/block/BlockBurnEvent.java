/* Stand-in for the Bukkit API (org.bukkit.event.block.BlockBurnEvent): fire destroys a block. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockBurnEvent extends BlockEvent implements Cancellable {

	public BlockBurnEvent(Block block, Block ignitingBlock) {
		super(block);
	}
}
