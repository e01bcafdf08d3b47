package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the game server API's JavaPlugin: its description and commands from plugin.yml,
 * config.yml under plugins/NAME (relative to the working directory), and its enabled state.
 */
public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;
    private boolean enabled;

    /** Called once by the server before the plugin is enabled. */
    public final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
        configFile = new File(new File("plugins", description.getName()), "config.yml");
        description.getCommands().forEach((name, entry) -> commands.put(name, new PluginCommand(name, (String) entry.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final Server getServer() {
        return server;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Public here, while Bukkit's setEnabled is protected and reached through the PluginManager.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Unlike Bukkit, no defaults are read from the bundled config.yml, so keys missing from the
     * file give null or false.
     */
    public void reloadConfig() {
        config = FileConfiguration.load(configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /** Copies the config.yml bundled in the plugin jar, unless the file is already there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
