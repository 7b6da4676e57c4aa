// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends CommandSender {
	public ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	public Block targetBlock;

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	/**
	 * Ignores both arguments and returns the preset block instead of tracing line of sight.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return targetBlock;
	}
}
