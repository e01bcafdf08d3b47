/*
 * Handles "/activator reload" for senders with the admin permission, rereading config.yml from
 * disk so hand edits take effect without a restart.
 */
package me.prilemex.activator.commands;

import me.prilemex.activator.Activator;
import me.prilemex.activator.Config.Messenger;
import me.prilemex.activator.Config.PermissionHolder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandExecutor_Reload implements CommandExecutor {

    private Activator plugin;

    public CommandExecutor_Reload(Activator instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("activator")) {
            // Only the single argument "reload", in any case, is handled; other arguments return
            // false so Bukkit prints the usage, while a denied sender still gets true.
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                if (!plugin.getPerm().has(sender, PermissionHolder.PERM_ADMIN)) {
                    Messenger.sendNoPerm(sender);
                } else {
                    reloadConfig();
                    Messenger.sendSuccessfullyReloaded(sender);
                }
                return true;
            }
        }
        return false;
    }

    public void reloadConfig() {
        plugin.reloadConfig();
    }
}
