// Stand-in of a Minecraft server, the plug-in's host: it loads the plug-in that plugin.yml names and
// plays each line of standard input: a player action, or a console command, as the README says.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private Set<String> commands;
	private JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * The owner is ignored here, while Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Only command names listed under commands in plugin.yml are matched, after lowercasing.
	 * Unlike Bukkit, no aliases are resolved and no declared permission is tested before
	 * onCommand.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (!commands.contains(words[0].toLowerCase())) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void click(Player player, int slot) throws Exception {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		ItemStack item = event.getCurrentItem();
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			System.out.println(player.getName() + " takes " + item);
		}
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.commands = ((Map<String, Object>) description.get("commands")).keySet();
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +", 3);
			if (words.length < 2 && !words[0].startsWith("/")) {
				continue;
			}
			String rest = words.length > 2 ? words[2] : "";
			try {
				if (words[0].startsWith("/")) {
					server.dispatchCommand(message -> System.out.println("Console < " + message), line.trim().substring(1));
					continue;
				}
				Player player = server.players.computeIfAbsent(words[0], Player::new);
				if (words[1].startsWith("/")) {
					player.performCommand(words[1].substring(1) + " " + rest);
				} else if (words[1].equals("join")) {
					player.setOp(rest.equals("op"));
					server.pluginManager.callEvent(new PlayerJoinEvent(player));
				} else if (words[1].equals("click")) {
					server.click(player, Integer.parseInt(rest));
				} else if (words[1].equals("sign")) {
					server.pluginManager.callEvent(new SignChangeEvent(player, (rest + "|||").split("\\|", -1)));
				} else {
					System.out.println("Lines: /COMMAND ARGS | NAME join [op] | NAME /COMMAND ARGS | NAME click SLOT | NAME sign L1|L2|L3|L4");
				}
			} catch (Exception e) {
				System.out.println("Could not do \"" + line + "\": " + e);
			}
		}
		server.plugin.onDisable();
	}
}
