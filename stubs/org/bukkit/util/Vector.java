// Stand-in.
package org.bukkit.util;
/**
 * Holds no coordinates, unlike Bukkit's vector.
 */
public class Vector {
}
