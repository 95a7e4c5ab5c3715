/* Stand-in for the Bukkit API (org.bukkit.Location): a point in a world. */
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Chunk getChunk() {
		return getBlock().getChunk();
	}

	public Block getBlock() {
		return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
