// Stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
public class JavaPlugin implements Plugin {
	PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	File configFile = new File("plugins/" + description.getName(), "config.yml");
	FileConfiguration config;
	public PluginDescriptionFile getDescription() { return description; }
	public String getName() { return description.getName(); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	/**
	 * Jar's config.yml is never applied as defaults, unlike Bukkit's config loading.
	 */
	public FileConfiguration getConfig() { return config == null ? config = YamlConfiguration.loadConfiguration(configFile) : config; }
	public void saveConfig() { try { getConfig().save(configFile); } catch(IOException e) { System.err.println("Could not save " + configFile); } }
}
