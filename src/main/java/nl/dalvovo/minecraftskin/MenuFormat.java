/*
 * Holds one shared nine-slot menu with three named wool items and turns a click on one of them
 * into an avatar link for the player who clicked. The constructor fills the slots and registers
 * this object as a listener, so every show call opens the same inventory and clicks in it reach
 * onInventoryClick. A click is matched to the menu by its title, then to a choice by a substring
 * of the item's display name. The link always uses size 150 and the clicker's own name.
 */
package nl.dalvovo.minecraftskin;

import java.util.Arrays;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;
import org.bukkit.plugin.Plugin;

public class MenuFormat implements Listener{

	/**
	 * The inventory has no holder; its title is what the click handler compares against, ignoring
	 * case, to recognise this menu.
	 */
	private Inventory inv = Bukkit.getServer().createInventory(null, 9, ChatColor.AQUA + "MinecraftAvatars > Menu");
	
	/**
	 * Field initializers run before the constructor body, so these stacks already exist when the
	 * constructor places them in slots 0 to 2.
	 */
	private ItemStack combo = createItem(DyeColor.CYAN, ChatColor.AQUA + "Combo");
	private ItemStack head = createItem(DyeColor.LIME, ChatColor.GREEN + "Head");
	private ItemStack skin = createItem(DyeColor.ORANGE, ChatColor.GOLD + "Skin");
	
	public MenuFormat(Plugin p) {
		inv.setItem(0, combo);
		inv.setItem(1, head);
		inv.setItem(2, skin);
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
	}

	/**
	 * Builds one stack of dyed wool. The lore repeats the lowercased name with a purple italic "
	 * format" after it, for example "Choose the §bcombo§5§o format".
	 */
	private ItemStack createItem(DyeColor dc, String name){
		ItemStack i = new Wool(dc).toItemStack(1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList("Choose the " + name.toLowerCase() + ChatColor.DARK_PURPLE + "" + ChatColor.ITALIC + " format"));
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * Opens the one shared inventory, so every viewer sees the same instance.
	 */
	public void show(Player p){
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		String prefix = ChatColor.GREEN + "MinecraftAvatars" + ChatColor.YELLOW + ChatColor.BOLD + " >&r";
		prefix = prefix.replaceAll("&", "\u00a7");
		// Because the check is by title, any inventory whose name has the same title is handled as
		// this menu.
		if (!(e.getInventory().getName().equalsIgnoreCase(inv.getName()))) return;
		
		// Clicks outside the window or on items without a name are ignored
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
		
		// Matching uses contains on the colored name, so "§bCombo" contains "Combo". Only a
		// matching click is cancelled, which keeps the wool in its slot.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Combo")){
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			new FancyMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!").send((Player) e.getWhoClicked());
			// For a player named Bob this links to p=combo/150/Bob.
			new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").link("http://skinviewer.example/head.php?p=combo/150/" + e.getWhoClicked().getName()).send((Player) e.getWhoClicked());
		}
		// These are separate ifs rather than else-if, so a name containing more than one of the
		// words runs each matching branch.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Head")){
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			new FancyMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!").send((Player) e.getWhoClicked());
			// Head maps to helm in the link path, the same mapping the command uses.
			new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").link("http://skinviewer.example/head.php?p=helm/150/" + e.getWhoClicked().getName()).send((Player) e.getWhoClicked());
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Skin")){
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			new FancyMessage(prefix + ChatColor.AQUA + " Your avatar has been generated!").send((Player) e.getWhoClicked());
			// Skin maps to player in the link path, as in the command's skin format.
			new FancyMessage(prefix + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").tooltip(prefix + ChatColor.ITALIC + ChatColor.AQUA + " Click here to see " + ChatColor.YELLOW + "your" + ChatColor.AQUA + " avatar!").link("http://skinviewer.example/head.php?p=player/150/" + e.getWhoClicked().getName()).send((Player) e.getWhoClicked());
		}
	}

}
