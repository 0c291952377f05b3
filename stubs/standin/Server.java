// Stand-in host: loads the plug-in, runs lines from stdin as an op's commands.
package standin;
import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
public class Server {
	public static World world = new World();
	public static JavaPlugin plugin;
	public static void load() throws Exception {
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		Bukkit.getPluginManager().enablePlugin(plugin);
	}
	public static Player join(String name, boolean op) {
		Player player = new Player(name, new Location(world, 0.5, 64, 0.5));
		player.op = op;
		Bukkit.getOnlinePlayers().add(player);
		return player;
	}
	public static void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		// Unregistered commands are dropped silently, and a false return shows no usage message,
		// unlike a Bukkit server.
		if(plugin.getDescription().getCommands().containsKey(words[0])) plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public static void main(String[] args) throws Exception {
		load();
		Player admin = join("admin", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; admin.messages.clear()) {
			command(admin, line);
			admin.messages.forEach(System.out::println);
		}
	}
}
