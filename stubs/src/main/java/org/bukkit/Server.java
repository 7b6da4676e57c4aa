// Minecraft server stand-in.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	Player player = new Player();
	Inventory chest = new InventoryHolder().getInventory();
	JavaPlugin plugin;
	private Map<?, ?> commands;

	public Server(List<String> permissions) {
		player.name = "Steve";
		player.server = this;
		player.permissions = permissions;
		player.targetBlock = new Block();
		player.targetBlock.type = Material.CHEST;
	}

	public void load(ClassLoader loader, File dataFolder) throws Exception {
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = dataFolder;
		plugin.onEnable();
	}

	public void play(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].startsWith("/")) {
				String label = w[0].substring(1);
				// Undeclared commands, or an onCommand that returns false, print "Not handled"
				// here. Bukkit instead reports an unknown command or sends the declared usage
				// text.
				if (!commands.containsKey(label) || !plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(w, 1, w.length))) {
					System.out.println("Not handled: " + line);
				}
			} else if (w[0].equals("hold")) {
				player.itemInHand = new ItemStack(Material.valueOf(w[1]), 1);
			} else if (w[0].equals("put")) {
				chest.addItem(new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2])));
			} else if (w[0].equals("powered")) {
				Block b = player.targetBlock;
				for (int i = 1; i < w.length; i++) {
					b = b.getRelative(BlockFace.valueOf(w[i]));
				}
				b.type = Material.CHEST;
				b.powered = true;
			} else if (w[0].equals("open")) {
				pluginManager.callEvent(new InventoryOpenEvent(player, chest));
				String s = "Chest:";
				for (ItemStack i : chest) {
					s += " " + i.getAmount() + " " + i.getType();
				}
				System.out.println(s);
			}
		} catch (Exception e) {
			System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// This is an exact match against the one player only. Bukkit also accepts a
		// case-insensitive name prefix.
		return name.equals(player.getName()) ? player : null;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Arrays.asList(args).subList(1, args.length));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins/Condenser"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.play(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
