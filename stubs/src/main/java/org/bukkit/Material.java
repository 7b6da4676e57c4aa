// Bukkit API stand-in.
package org.bukkit;

/**
 * Only eight materials exist here, far fewer than in Bukkit.
 */
public enum Material {
	AIR(0), STONE(1), COBBLESTONE(4), CHEST(54), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266);

	public final int id;

	Material(int id) {
		this.id = id;
	}
}
