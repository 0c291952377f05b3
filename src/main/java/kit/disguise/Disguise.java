/*
 * Shared static disguise state; PvP checks the disguised list before it starts a Chameleon
 * disguise.
 */
package kit.disguise;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Disguise {

	public static List<Player> disguised = new ArrayList<Player>();
	public static boolean global;
	public static int globalPID;

}
