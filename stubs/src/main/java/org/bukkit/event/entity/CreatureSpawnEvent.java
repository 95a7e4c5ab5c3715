/* Stand-in for the Bukkit API (org.bukkit.event.entity.CreatureSpawnEvent), made without a spawn reason. */
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event implements Cancellable {

	final LivingEntity entity;

	public CreatureSpawnEvent(LivingEntity spawnee) {
		entity = spawnee;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public Location getLocation() {
		return entity.getLocation();
	}
}
