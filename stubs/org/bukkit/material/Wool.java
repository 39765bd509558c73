// Stand-in of the Bukkit API.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.inventory.ItemStack;

public class Wool {
	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	/**
	 * Bukkit instead gives Material.WOOL carrying colour data.
	 */
	public ItemStack toItemStack(int amount) {
		return new ItemStack(color + " WOOL", amount);
	}
}
