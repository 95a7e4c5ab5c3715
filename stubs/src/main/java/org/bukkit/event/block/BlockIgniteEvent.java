/* Stand-in for the Bukkit API (org.bukkit.event.block.BlockIgniteEvent): a block catches fire. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class BlockIgniteEvent extends BlockEvent implements Cancellable {

	public enum IgniteCause {
		SPREAD
	}

	final IgniteCause cause;

	public BlockIgniteEvent(Block block, IgniteCause cause, Entity ignitingEntity) {
		super(block);
		this.cause = cause;
	}

	public IgniteCause getCause() {
		return cause;
	}
}
