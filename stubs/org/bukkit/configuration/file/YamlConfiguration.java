// Stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.Map;
public class YamlConfiguration extends FileConfiguration {
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			Object o = yaml().load(in);
			if(o instanceof Map) cfg.root = (Map<String, Object>) o;
		} catch(RuntimeException e) {
			System.err.println("Cannot load configuration: " + e);
		}
		return cfg;
	}
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new FileInputStream(file));
		} catch(FileNotFoundException e) {
			return new YamlConfiguration();
		}
	}
}
