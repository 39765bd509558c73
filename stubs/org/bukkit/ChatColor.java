// Stand-in of the Bukkit API: chat colour and format codes.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only ten of Bukkit's codes.
	 */
	DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
