// Stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.Map;
public class YamlConfiguration extends FileConfiguration {
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration cfg = new YamlConfiguration();
		Object o = yaml().load(in);
		if(o instanceof Map) cfg.root = (Map<String, Object>) o;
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
