/* Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): a titled row of slots. */
package org.bukkit.inventory;

public class Inventory {

	final InventoryHolder holder;
	final ItemStack[] items;
	final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		items = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/* Host side: what the console prints when the inventory opens. */
	public String getTitle() {
		return title;
	}
}
