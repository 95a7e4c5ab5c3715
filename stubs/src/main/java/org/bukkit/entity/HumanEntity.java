/* Stand-in for the Bukkit API (org.bukkit.entity.HumanEntity). */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends LivingEntity, InventoryHolder {

	void openInventory(Inventory inventory);

	void closeInventory();
}
