/* Stand-in for the Bukkit API (org.bukkit.Material): the materials that are used. */
package org.bukkit;

public enum Material {
	AIR, PLAYER_HEAD, ZOMBIE_HEAD, BLACK_STAINED_GLASS_PANE, WATER_BUCKET, FLINT_AND_STEEL, OBSIDIAN, TNT, BARRIER, SPRUCE_SIGN
}
