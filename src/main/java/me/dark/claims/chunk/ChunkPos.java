/*
 * A value key for claims: equals and hashCode both use the world's name and the two chunk
 * coordinates, so positions built separately from the same chunk find the same map entries.
 */
package me.dark.claims.chunk;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;

/**
 * A claimed chunk's key: the world's name and the chunk's x and z.
 */
public class ChunkPos {

	final String world;
	final int x;
	final int z;

	public ChunkPos(String world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public ChunkPos(Chunk chunk) {
		this(chunk.getWorld().getName(), chunk.getX(), chunk.getZ());
	}

	public String getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	/**
	 * Resolves the world by its name each time, so it relies on that world being loaded.
	 */
	public Chunk getChunk() {
		return Bukkit.getWorld(world).getChunkAt(x, z);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPos other && other.world.equals(world) && other.x == x && other.z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, z);
	}
}
