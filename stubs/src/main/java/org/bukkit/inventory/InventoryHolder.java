// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * A class here, while Bukkit's is an interface.
 */
public class InventoryHolder {
	private final Inventory inventory = new Inventory(this);

	public Inventory getInventory() {
		return inventory;
	}
}
