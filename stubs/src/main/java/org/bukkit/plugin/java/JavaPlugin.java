// Stands in for the server API's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final FileConfiguration config = new FileConfiguration();
    private Server server;
    private File dataFolder;
    private Map<String, Command> commands;

    public void init(Server server, File dataFolder, Map<String, Command> commands) throws Exception {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
        // defaults from the plugin's config.yml, overridden by the data folder's
        config.putAll(new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")));
        if (configFile().exists()) {
            config.putAll(new Yaml().<Map<String, Object>>load(Files.readString(configFile().toPath())));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        dataFolder.mkdirs();
        try {
            Files.writeString(configFile().toPath(), new Yaml().dump(new LinkedHashMap<>(config)));
        } catch (Exception e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }

    /**
     * Dumps the in-memory config through saveConfig, so changes made before this call are written
     * too; Bukkit instead copies the bundled config.yml as it stands.
     */
    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            saveConfig();
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
