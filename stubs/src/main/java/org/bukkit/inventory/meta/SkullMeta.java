/* Stand-in for the Bukkit API (org.bukkit.inventory.meta.SkullMeta): a head's owner and its skin profile. */
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {

	String owner;
	GameProfile profile;

	@Deprecated
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
