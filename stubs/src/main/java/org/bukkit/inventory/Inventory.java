// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class Inventory extends ArrayList<ItemStack> {
	private final InventoryHolder holder;

	public Inventory(InventoryHolder holder) {
		this.holder = holder;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public ItemStack[] getContents() {
		return toArray(new ItemStack[0]);
	}

	/**
	 * Only appends, whereas Bukkit merges into matching stacks and returns the leftovers.
	 */
	public void addItem(ItemStack stack) {
		add(stack);
	}
}
