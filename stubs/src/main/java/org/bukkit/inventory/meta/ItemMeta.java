/* Stand-in for the Bukkit API (org.bukkit.inventory.meta.ItemMeta): an item's name, lore and model data. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta implements Cloneable {

	String displayName;
	List<String> lore;
	Integer customModelData;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public boolean hasCustomModelData() {
		return customModelData != null;
	}

	public int getCustomModelData() {
		return customModelData;
	}

	public void setCustomModelData(Integer data) {
		customModelData = data;
	}

	/**
	 * A shallow copy: the clone shares the lore list, while Bukkit's copies get their own.
	 */
	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
