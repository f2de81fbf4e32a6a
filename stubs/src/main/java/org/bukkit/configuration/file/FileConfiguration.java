// Stands in for the server API's configuration: the top-level keys of a config.yml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;

public class FileConfiguration extends LinkedHashMap<String, Object> {

    public String getString(String path) {
        return (String) get(path);
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return (List<String>) getOrDefault(path, List.of());
    }

    /**
     * The path is stored as one top-level key, unlike Bukkit, which splits dotted paths into
     * nested sections.
     */
    public void set(String path, Object value) {
        put(path, value);
    }
}
