/*
 * A Bukkit plugin that turns a chest's contents into copies of the item the player is holding,
 * using per-item "EMC" values kept in config.yml under each item's numeric type id. When a
 * permitted player opens a chest whose surroundings include a powered chest, the values of all
 * stacks are summed. The chest is then emptied and refilled with as many held items as that sum
 * buys. The /emc and /emcset commands read and write the same config keys.
 */
package me.quaderel.com;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Condenser extends JavaPlugin implements Listener {
	public Plugin plugin;

	/**
	 * The list can hold a block more than once: the block directly above comes both from the UP
	 * face and from the extra step added for it.
	 */
	public ArrayList<Block> SurroundingBlocks(Block b) {
		ArrayList<Block> Blocks = new ArrayList<Block>();
		for (BlockFace face : BlockFace.values()) {
			// Besides the neighbour on every face, the two blocks above are added as well
			if (face == BlockFace.UP) {
				Block up = b.getRelative(BlockFace.UP);
				Block up2 = up.getRelative(BlockFace.UP);
				Blocks.add(up);
				Blocks.add(up2);
			}
			Blocks.add(b.getRelative(face));
		}
		return Blocks;
	}

	public boolean CheckBlock(Block b) {
		if (b.getType() == Material.CHEST) {
			return true;
		}
		return false;
	}

	@Override
	public void onDisable() {
		System.out.println("[Condenser] Disabled");
	}

	@Override
	public void onEnable() {
		System.out.println("[Condenser] Enabled");
		// Registering this object as a listener is what lets InventoryOpen receive events.
		this.getServer().getPluginManager().registerEvents(this, this);

		// Default config values are written only when no config.yml exists yet, so values set
		// earlier are kept.
		if (!new File(this.getDataFolder(), "config.yml").exists()) {
			saveDefaultConfig();
		}
	}

	@EventHandler(priority = EventPriority.LOW)
	public void InventoryOpen(InventoryOpenEvent event) {

		int totalemc = 0, giveplayer = 0;
		String blockemc = "0", handemc = "0";
		HumanEntity player = event.getPlayer();
		// With a null set only air is treated as see-through, so this finds the first solid block
		// within 200 blocks of the player's line of sight.
		Block block = player.getTargetBlock((Set<Material>) null, 200);
		Inventory inventory = event.getInventory();
		InventoryHolder holder = inventory.getHolder();

		ItemStack[] chest = holder.getInventory().getContents();
		ItemStack item_in_hand = player.getItemInHand();

		if (player.hasPermission("condenser.use")) {
			if (block.getType() == Material.CHEST) {
				for (Block b : SurroundingBlocks(block)) {
					// Only the first indirectly powered chest found runs the pass.
					if (CheckBlock(b) && b.isBlockIndirectlyPowered()) {
						for (ItemStack item : chest) {
							int temp = 0;

							if (item != null) {
								handemc = new Integer(item_in_hand.getTypeId()).toString();
								blockemc = new Integer(item.getTypeId()).toString();

								// Config keys are type ids written as text. After the loop,
								// blockemc holds the value of the last non-empty stack.
								handemc = getConfig().getString(handemc, "0");
								blockemc = getConfig().getString(blockemc, "0");

								// For example, a stack of 10 items worth 2 each adds 20.
								temp = Integer.parseInt(blockemc) * item.getAmount();
								totalemc = totalemc + temp;
							}
						}

						player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "Current EMC in chest is " + totalemc);

						if (Integer.parseInt(handemc) >= 1 && totalemc >= 1) {
							// Integer division: a total of 20 with a held item worth 8 gives 2
							// items, and the remainder of 4 is lost when the chest is cleared.
							giveplayer = totalemc / Integer.parseInt(handemc);

							if (giveplayer > 0) {
								player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "You made " + giveplayer + " " + item_in_hand.getType().toString() + ".");
								holder.getInventory().clear();
								inventory.addItem(new ItemStack(item_in_hand.getType(), giveplayer));
							}
						}
						break;
					}
				}
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player) sender;
		int length = args.length;
		if (player.hasPermission("condenser.use")) {
			if (commandLabel.equalsIgnoreCase("emc")) {
				ItemStack item_in_hand = player.getItemInHand();
				// Unknown ids have no config entry and are shown as 0.
				String emc = getConfig().getString(new Integer(item_in_hand.getTypeId()).toString());

				if (emc == null) {
					emc = "0";
				}

				player.sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "The EMC of " + item_in_hand.getType() + " is " + emc + ".");
				return true;
			}
		}

		if (player.hasPermission("condenser.set")) {
			if (commandLabel.equalsIgnoreCase("emcset")) {
				if (length == 0) {
					player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "Please enter the other arguments: /emcset <id> <emc>");
					return true;
				}else if (length == 1) {
					player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "Still missing one argument: /emcset <id> <emc>");
					return true;
				} else if (length == 2) {
					// A value that is not a whole number throws here and is not stored.
					getConfig().set(args[0], Integer.parseInt(args[1]));
					saveConfig();
					player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "Changed the EMC value of " + args[0] + " to " + args[1] + ".");
					player.getServer().getPlayer(player.getName()).sendMessage(ChatColor.GOLD + "[Condenser] " + ChatColor.WHITE + "If you think you've messed something up, delete the config file and /reload the server.");
					return true;
				}
			}
		}
		return false;
	}
}
