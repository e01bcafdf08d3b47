/*
 * Handles /changepw: stores a new activation password in config.yml, saves and reloads it, then
 * reports the change to the sender and the console.
 */
package me.prilemex.activator.commands;

import me.prilemex.activator.Activator;
import me.prilemex.activator.Config.ConfigPathHolder;
import me.prilemex.activator.Config.ConsoleMessenger;
import me.prilemex.activator.Config.Messenger;
import me.prilemex.activator.Config.PermissionHolder;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExecutor_ChangePW implements CommandExecutor {

    private Activator plugin;

    public CommandExecutor_ChangePW(Activator instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("changepw")) {
            // A non-player sender such as the console with exactly one argument skips the
            // permission check; other console calls fall through to the Vault check below.
            if (!(sender instanceof Player) && args.length == 1) {
                changePassword(args[0]);
                Messenger.sendSuccessfullyChangedPassword(sender, args[0]);
                return true;
            }

            if (!plugin.getPerm().has(sender, PermissionHolder.PERM_ADMIN)) {
                Messenger.sendNoPerm(sender);
                return true;
            }

            if (args.length == 1) {
                changePassword(args[0]);
                Messenger.sendSuccessfullyChangedPassword(sender, args[0]);
                return true;
            }
        }
        // Returning false makes Bukkit show the command's usage, e.g. for a permitted player
        // typing "/changepw a b".
        return false;
    }

    public void changePassword(String pw) {
        plugin.getConfig().set(ConfigPathHolder.PW_PATH, pw);
        // Save before reload, otherwise reloadConfig would read the old file and drop the new
        // password from memory.
        plugin.saveConfig();
        plugin.reloadConfig();
        ConsoleMessenger.sendPasswordChangeSuccessfull(pw);
    }
}
