// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final String type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/**
	 * Returns the stored meta itself, whereas Bukkit's getItemMeta returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return amount + " " + type + ", name " + meta.getDisplayName() + ", lore " + meta.getLore();
	}
}
