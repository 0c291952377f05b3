// Stand-in.
package org.bukkit.plugin;
import java.io.InputStream;
import java.util.*;
import org.bukkit.configuration.file.*;
public class PluginDescriptionFile {
	FileConfiguration yml;
	public PluginDescriptionFile(InputStream stream) { yml = YamlConfiguration.loadConfiguration(stream); }
	public String getName() { return yml.getString("name", null); }
	public String getVersion() { return yml.getString("version", null); }
	public String getMain() { return yml.getString("main", null); }
	/**
	 * No author gives [null], not Bukkit's empty list; authors ignored.
	 */
	public List<String> getAuthors() { return Arrays.asList(yml.getString("author", null)); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yml.get("commands"); }
}
