package me.dark.claims;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Admins whose override is on may build in any claim. Kept only while the plug-in runs.
 */
public class AdminOverrideHandler {

	Set<UUID> overriding = new HashSet<>();

	/*
	 * @return the new state, true when the override is now on
	 */
	public boolean toggle(UUID uuid) {
		if (overriding.remove(uuid)) return false;
		overriding.add(uuid);
		return true;
	}

	public boolean hasOverride(UUID uuid) {
		return overriding.contains(uuid);
	}
}
