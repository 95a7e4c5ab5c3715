/* Stand-in for the Bukkit API (org.bukkit.entity.Player). */
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
