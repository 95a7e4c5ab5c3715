/* Stand-in for the Bukkit API (org.bukkit.World): a world by name, its chunks made on demand. */
package org.bukkit;

public class World {

	final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Chunk getChunkAt(int x, int z) {
		return new Chunk(this, x, z);
	}
}
