// Bukkit API stand-in.
package org.bukkit.block;

import java.util.*;

import org.bukkit.Material;

public class Block {
	public Material type = Material.AIR;
	public boolean powered;
	private final Map<BlockFace, Block> relatives = new EnumMap<>(BlockFace.class);

	public Block getRelative(BlockFace face) {
		return relatives.computeIfAbsent(face, f -> new Block());
	}

	public Material getType() {
		return type;
	}

	/**
	 * Returns a preset flag, whereas Bukkit computes it from surrounding redstone.
	 */
	public boolean isBlockIndirectlyPowered() {
		return powered;
	}
}
