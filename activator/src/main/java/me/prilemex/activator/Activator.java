/*
 * Plugin entry point: onEnable primes the static plugin references in Messenger and
 * ConsoleMessenger, looks up Vault's Permission service, loads config.yml and binds the activate,
 * changepw and activator commands to executors that share this instance for config and Vault
 * access. Without a permission service the plugin disables itself before any executor is bound.
 */
package me.prilemex.activator;

import java.io.File;
import java.util.logging.Logger;

import me.prilemex.activator.Config.ConfigPathHolder;
import me.prilemex.activator.Config.ConsoleMessenger;
import me.prilemex.activator.Config.Messenger;
import me.prilemex.activator.Config.PermissionHolder;
import me.prilemex.activator.commands.CommandExecutor_ChangePW;
import me.prilemex.activator.commands.CommandExecutor_Reload;
import me.prilemex.activator.commands.CommandExecutor_Try;
import me.prilemex.activator.listeners.Listener_Activator;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Activator extends JavaPlugin {

    private Logger log;
    private String prefix;
    private PluginDescriptionFile description;
    private Permission perm;
    /**
     * Relative path, resolved against the server process's working directory rather than the
     * plugin's data folder.
     */
    private static final String PATH_CONFIG = "plugins" + File.separator + "Activator" + File.separator + "config.yml";
    private Listener_Activator listener;

    @Override
    public void onEnable() {
        log = Logger.getLogger("Minecraft");
        this.description = getDescription();
        // With plugin name Activator this yields "[Activator] ", which log() puts before every
        // console line.
        prefix = "[" + description.getName() + "] ";

        new ConfigPathHolder();
        // These constructors store this instance in static fields, so they must run before any
        // command calls the static Messenger or ConsoleMessenger methods.
        new Messenger(this);
        new ConsoleMessenger(this);
        new PermissionHolder();

        // log and description are already set at this point, so the message from onDisable can
        // still be written when the plugin disables itself here.
        if (!setupPermissions()) {
            log("Activator disabled, Vault not found. Please install Vault.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        checkIfConfigExists();

        log("loading " + description.getFullName());

        getCommand("activate").setExecutor(new CommandExecutor_Try(this));
        getCommand("changepw").setExecutor(new CommandExecutor_ChangePW(this));
        getCommand("activator").setExecutor(new CommandExecutor_Reload(this));

        listener = new Listener_Activator(this);
    }

    @Override
    public void onDisable() {
        log("disabled " + description.getFullName());
    }

    public void log(String message) {
        log.info(prefix + message);
    }

    private Boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(
                Permission.class);
        if (permissionProvider != null) {
            perm = permissionProvider.getProvider();
        }
        return (perm != null);
    }

    public Permission getPerm() {
        return perm;
    }

    public void checkIfConfigExists() {
        File cfg = new File(PATH_CONFIG);
        if (!cfg.exists()) {
            // Writes the bundled default config.yml only when no file exists, so an edited config
            // is not overwritten; reloadConfig then reads the file from disk.
            saveDefaultConfig();
        }
        reloadConfig();
    }

    public void broadcast(String message) {
        Player[] players = getServer().getOnlinePlayers();

        for(Player p : players) {
            p.sendMessage(message);
        }
    }

}
