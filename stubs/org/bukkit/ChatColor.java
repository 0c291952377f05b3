// Stand-in.
package org.bukkit;
public enum ChatColor {
	BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l'), ITALIC('o'), RESET('r');
	char code;
	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00A7" + code; }
}
