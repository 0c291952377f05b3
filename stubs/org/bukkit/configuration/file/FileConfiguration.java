// Stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.introspector.BeanAccess;
public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	static Yaml yaml() {
		LoaderOptions load = new LoaderOptions();
		load.setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit."));
		Yaml yaml = new Yaml(load);
		yaml.setBeanAccess(BeanAccess.FIELD);
		return yaml;
	}
	// Paths are top-level keys
	public Object get(String path) { return root.get(path); }
	public void set(String path, Object value) { root.put(path, value); }
	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path, String def) { return contains(path) ? get(path).toString() : def; }
	public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }
	/**
	 * Here every element goes through String.valueOf; Bukkit skips elements that are not strings
	 * or primitives.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for(Object o : contains(path) ? getList(path) : list) list.add(String.valueOf(o));
		return list;
	}
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) { yaml().dump(root, w); }
	}
}
