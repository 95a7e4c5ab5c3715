/* Stand-in for the Bukkit API (org.bukkit.inventory.Inventory): a titled row of slots. */
package org.bukkit.inventory;

public class Inventory {

	final ItemStack[] items;
	final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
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
