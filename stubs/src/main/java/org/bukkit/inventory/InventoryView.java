/* Stand-in for the Bukkit API (org.bukkit.inventory.InventoryView): what a player sees of an open inventory. */
package org.bukkit.inventory;

public class InventoryView {

	final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public String getTitle() {
		return top.getTitle();
	}
}
