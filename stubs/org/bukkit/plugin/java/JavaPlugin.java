// Stand-in for the Bukkit API: the config is plugins/<name>/config.yml, else the plugin's own.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    public static class Config extends LinkedHashMap<String, Object> {

        public int getInt(String path) { return (Integer) getOrDefault(path, 0); }

        /**
         * A missing key gives null here, unlike Bukkit, which returns an empty list.
         */
        @SuppressWarnings("unchecked")
        public List<String> getStringList(String path) { return (List<String>) get(path); }

    }

    private Config config;

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = new File("plugins/" + Bukkit.description.get("name"), "config.yml");
        // The jar's config is not merged in as defaults, unlike Bukkit.
        try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
            config = new Yaml().loadAs(in, Config.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // The stand-in writes no files.
    public void saveDefaultConfig() { }

}
