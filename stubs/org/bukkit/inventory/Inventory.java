// Stand-in of the Bukkit API: a chest window of titled slots.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return index >= 0 && index < items.length ? items[index] : null;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
