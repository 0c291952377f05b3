/*
 * Downloads a YAML list of chat messages from a fixed web address, saves it to a local file and
 * then reads that saved file, so a copy saved earlier is still used when the download fails. A
 * repeating synchronous task then counts its runs and, every INTERVAL runs, broadcasts the next
 * message in rotation with & turned into the section-sign colour prefix.
 */
package kit;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Ads {

	private static List<String> ads = new ArrayList<String>();
	private static int line;
	private static int time;
	/**
	 * The task runs every 20 ticks, about once a second at the normal 20 ticks per second, so 1800
	 * runs is roughly 30 minutes between messages.
	 */
	private static final int INTERVAL = 1800;
	private static String plugin = "KitPvP";
	
	public static FileConfiguration downloadConfig(String website, String output) throws IOException {
		URL url = new URL(website);
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(url.openStream());
		cfg.save(new File(output));
		return cfg;
	}
	
	private static void loadAds() {
		try {
			downloadConfig("http://lumarest.example/ads.yml", "plugins/Lumarest/ads.yml");
		} catch (IOException e) {
			System.err.println("Connection timed out");
		}
		
		// Reads the saved file rather than the downloaded configuration, so this works even after
		// the catch above.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/Lumarest/ads.yml"));
		ads = cfg.getStringList("ads");
	}
	
	public static void manage(Plugin instance) {
		plugin = instance.getName();
		loadAds();
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin(plugin), new Runnable() {
		
			@Override
			public void run() {
				time++;
				if(time % INTERVAL == 0) {
					if(ads.isEmpty()) return;
					// Wraps back to the first message once the index passes the end of the list.
					if(line >= ads.size()) line = 0;
					String ad = ads.get(line);
					ad = ad.replaceAll("&", "\u00A7");
					Bukkit.broadcastMessage(ad);
					line++;
				}
			}
		}, 20L, 20L);
		
	}
	
}
