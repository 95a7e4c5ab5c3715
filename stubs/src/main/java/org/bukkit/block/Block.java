/* Stand-in for the Bukkit API (org.bukkit.block.Block): one block of a world. */
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.World;

public class Block {

	final World world;
	final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Chunk getChunk() {
		return world.getChunkAt(x >> 4, z >> 4);
	}
}
