// Stand-in.
package org.bukkit.command;
import java.util.*;
public class ConsoleCommandSender implements CommandSender {
	public List<String> messages = new ArrayList<>();
	public void sendMessage(String message) { messages.add(message); }
	public boolean isOp() { return true; }
	public boolean hasPermission(String name) { return true; }
}
