// Stand-in.
package org.bukkit.entity;
public enum EntityType { PLAYER, PIG }
