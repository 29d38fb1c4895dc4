// Stand-in for the Bukkit API's FileConfiguration: nested YAML sections reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	Map<String, Object> defaults = new HashMap<>();

	@SuppressWarnings("unchecked")
	Map<String, Object> section(String path, boolean make) {
		Map<String, Object> m = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && m != null; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map) && make)
				m.put(keys[i], o = new LinkedHashMap<>());
			m = o instanceof Map ? (Map<String, Object>) o : null;
		}
		return m;
	}

	static String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public Object get(String path) {
		Map<String, Object> m = section(path, false);
		Object o = m == null ? null : m.get(key(path));
		return o != null ? o : defaults.get(path);
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public void set(String path, Object value) {
		Map<String, Object> m = section(path, value != null);
		if (value != null)
			m.put(key(path), value);
		else if (m != null)
			m.remove(key(path));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(root, w);
		}
	}
}
