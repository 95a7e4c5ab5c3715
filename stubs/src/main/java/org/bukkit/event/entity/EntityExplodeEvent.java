/* Stand-in for the Bukkit API (org.bukkit.event.entity.EntityExplodeEvent): the blocks in blockList() are destroyed. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {

	final List<Block> blocks;

	public EntityExplodeEvent(Entity what, Location location, List<Block> blocks, float yield) {
		this.blocks = blocks;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
