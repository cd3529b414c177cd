// Stand-in for Bukkit 1.8's org.bukkit.configuration.file.FileConfiguration (YamlConfiguration): dotted paths,
// defaults, copyDefaults, load and save as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() { return new Options(); }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public void set(String path, Object value) {
        if (value == null) values.remove(path);
        else values.put(path, value);
    }

    /**
     * A path with only deeper keys under it gives null here, where Bukkit returns a
     * ConfigurationSection.
     */
    public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void load(File file) {
        values.clear();
        // A missing file just leaves the configuration empty here; Bukkit's load throws
        // FileNotFoundException.
        if (!file.exists()) return;
        try (InputStream in = new FileInputStream(file)) {
            flatten("", new Yaml().load(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void flatten(String path, Object node) {
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) flatten(path + e.getKey() + ".", e.getValue());
        } else if (node != null) {
            values.put(path.substring(0, path.length() - 1), node);
        }
    }

    @SuppressWarnings("unchecked")
    public void save(File file) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (copyDefaults) all.putAll(defaults);
        all.putAll(values);
        Map<String, Object> tree = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            Map<String, Object> node = tree;
            String[] keys = e.getKey().split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
            }
            node.put(keys[keys.length - 1], e.getValue());
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml(options).dump(tree, writer);
        } catch (IOException e) {
            // Write errors come out as an unchecked IllegalStateException here; Bukkit's save
            // throws IOException.
            throw new IllegalStateException(e);
        }
    }
}
