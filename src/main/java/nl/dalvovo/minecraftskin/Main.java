/*
 * Starts the plugin and answers one command. On enable it registers the sign listener, builds the
 * single shared menu and registers itself for join events. The command handler first checks that
 * the sender is a player with the use permission. It then routes by argument: none gives a
 * clickable help list, "about" prints credits, "menu" opens the shared menu, and three arguments
 * build a clickable avatar link from name, size and format. Operators get credit messages and a
 * link when they join.
 */
package nl.dalvovo.minecraftskin;

import java.util.logging.Logger;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Built once in onEnable and null until then, so the menu subcommand depends on onEnable
	 * having run first.
	 */
	private MenuFormat menuf;
	
	Logger log = Bukkit.getLogger();
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(new SignListener(), this);
		log.info("MinecraftAvatars by Plugindev has been enabled!");
		log.info("Check out our website! www.skinviewer.example");
		// MenuFormat registers its own click listener in its constructor, so creating it here is
		// all the menu needs to work.
		menuf = new MenuFormat(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		log.info("MinecraftAvatars by Plugindev has been disabled! Thanks for using!");
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		// Only operators get these join messages; other players get nothing.
		if (player.isOp()){
			player.sendMessage(ChatColor.GREEN + event.getPlayer().getDisplayName() + ChatColor.AQUA + ", thank you for using MinecraftAvatars!");
			player.sendMessage(ChatColor.AQUA + "This plugin is created by" + ChatColor.GREEN + " Plugindev.");
			new FancyMessage(ChatColor.AQUA + "Click here to check out some of my other plugins!").tooltip(ChatColor.AQUA + "Click to go to the dev page!").link("http://dev.bukkit.org/profiles/plugindev").send(player.getPlayer());
		}
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String prefix = ChatColor.GREEN + "MinecraftAvatars" + ChatColor.YELLOW + ChatColor.BOLD + " >&r";
		// The trailing "&r" becomes a section-sign reset code here, so text appended after the
		// prefix starts without the yellow bold style.
		prefix = prefix.replaceAll("&", "\u00a7");
		// Console and other non-player senders are refused before the cast to Player below.
		if (!(sender instanceof Player)){
			sender.sendMessage(prefix + ChatColor.RED + " Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
	//=============[MAIN COMMAND]============	
		if (cmd.getName().equalsIgnoreCase("minecraftavatars")){
			// Without the permission only the permission name is shown, and the handler still
			// falls through to return true.
			if (!p.hasPermission("minecraftavatars.use")){
				p.sendMessage(prefix + ChatColor.AQUA + " You don't have the permission:");
				p.sendMessage(ChatColor.AQUA + "minecraftavatars.use");
			}else{
				// Each help line puts its command text into the chat box when clicked, with the
				// literal braces left for the player to replace.
				if (args.length == 0) {
					p.sendMessage(prefix + ChatColor.AQUA + " All commands of " + ChatColor.GREEN + "MinecraftAvatars");
					new FancyMessage(ChatColor.WHITE + " /" + ChatColor.GREEN + "minecraftavatars" + ChatColor.AQUA + " {name} {size} {format}").tooltip(prefix + ChatColor.AQUA + " Click to get a preview of this command").suggest("/minecraftavatars {name} {size} {format}").send(p.getPlayer());
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "- Creates an avatar on skinviewer.example");
					new FancyMessage(ChatColor.WHITE + " /" + ChatColor.GREEN + "minecraftavatars" + ChatColor.AQUA + " menu").tooltip(prefix + ChatColor.AQUA + " Click to get a preview of this command").suggest("/minecraftavatars menu").send(p.getPlayer());
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "- Opens the MinecraftAvatars Menu");
					new FancyMessage(ChatColor.WHITE + " /" + ChatColor.GREEN + "minecraftavatars" + ChatColor.AQUA + " about").tooltip(prefix + ChatColor.AQUA + " Click to get a preview of this command").suggest("/minecraftavatars about").send(p.getPlayer());
					p.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "- Shows information about this plugin");
				}
				else if (args[0].equalsIgnoreCase("about")){
					p.sendMessage(prefix + ChatColor.AQUA + " This plugin is made by Plugindev");
					p.sendMessage(prefix + ChatColor.AQUA + " Check out our website!");
					p.sendMessage(prefix + ChatColor.AQUA + " www.skinviewer.example");
				}
				else if (args[0].equalsIgnoreCase("menu")){
					menuf.show(p.getPlayer());
				}
				
		//========[PLAYERNAME]========				
				else if (args.length == 1){
					p.sendMessage(prefix + ChatColor.RED + " Please specify a size!");
				}
		//===========[SIZE]===========		
				else if (args.length == 2){
					p.sendMessage(prefix + ChatColor.RED + " Please choose a format! {combo/head/skin}");
				}
			//============[FORMAT]=============	
				else if (args.length == 3){
					// The path is format/size/name, so "/minecraftavatars Bob 100 head" links to
					// p=helm/100/Bob. Combo passes the format as typed, so "COMBO" keeps its case,
					// while head and skin map to the fixed names helm and player.
					if (args[2].equalsIgnoreCase("combo")){
						p.sendMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!");
						new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").link("http://skinviewer.example/head.php?p=" + args[2] + "/" + args[1] + "/" + args[0]).send(p.getPlayer());
					}
					else if (args[2].equalsIgnoreCase("head")){
						p.sendMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!");
						new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").link("http://skinviewer.example/head.php?p=helm/" + args[1] + "/" + args[0]).send(p.getPlayer());
					}
					else if (args[2].equalsIgnoreCase("skin")){
						p.sendMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!");
						new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + args[0] + ChatColor.AQUA + "'s avatar!").link("http://skinviewer.example/head.php?p=player/" + args[1] + "/" + args[0]).send(p.getPlayer());
					}
					else{
						p.sendMessage(prefix + ChatColor.RED + " Please choose an existing format! {combo/head/skin}");
					}
				}
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
