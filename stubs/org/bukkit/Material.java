// Stand-in.
package org.bukkit;
public enum Material { AIR, STONE, GLASS, CHEST, BEDROCK, MUSHROOM_SOUP, IRON_SWORD, DIAMOND_SWORD }
