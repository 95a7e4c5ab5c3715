/* Stand-in for the Bukkit API (org.bukkit.event.inventory.InventoryClickEvent): a click on one slot of an open inventory. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	final HumanEntity whoClicked;
	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView getView() {
		return new InventoryView(inventory);
	}

	/**
	 * The slot indexes this one inventory alone, so one past its size throws, unlike Bukkit's
	 * whole-view slots.
	 */
	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
