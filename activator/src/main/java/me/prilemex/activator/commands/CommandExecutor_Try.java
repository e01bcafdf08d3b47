/*
 * Handles /activate: a player who types the configured password is added to the member group via
 * Vault if their primary group is the guest group, and the outcome is announced through Messenger.
 * Non-player senders are turned away, a wrong argument count gets a usage hint, and a wrong
 * password gets the incorrect-password message.
 */
package me.prilemex.activator.commands;

import me.prilemex.activator.Activator;
import me.prilemex.activator.Config.ConfigPathHolder;
import me.prilemex.activator.Config.Messenger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExecutor_Try implements CommandExecutor {

    private Activator plugin;

    public CommandExecutor_Try(Activator instance) {
        plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("activate")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Y U NO PLAYER??!111");
                return true;
            }
            // Exactly one argument is required; a password containing spaces arrives as several
            // arguments and so gets the usage hint.
            if (args.length == 1) {
                if (isCorrectPassword(args[0])) {
                    makeUser((Player) sender);
                } else {
                    Messenger.sendFalseMessage((Player) sender);
                }
            } else {
                Messenger.sendWrongCommandUsage((Player) sender);
            }
            return true;
        }
        return false;
    }

    public boolean isCorrectPassword(String tryPass) {
        // Exact, case-sensitive match against the stored password; if the lookup yields null,
        // equals returns false.
        if (tryPass.equals(plugin.getConfig().getString(ConfigPathHolder.PW_PATH))) {
            return true;
        } else {
            return false;
        }
    }

    public void sendFalseMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_PASSWORD_NOT_CORRECT)) + plugin.getConfig().getString(ConfigPathHolder.PATH_PASSWORD_NOT_CORRECT));
    } //sendFalseMessage

    public void sendTrueMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_SUCCESS)) + plugin.getConfig().getString(ConfigPathHolder.PATH_SUCCESS));
        plugin.getServer().broadcastMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_WELCOME)) + plugin.getConfig().getString(ConfigPathHolder.PATH_WELCOME1) + player.getName() + plugin.getConfig().getString(ConfigPathHolder.PATH_WELCOME2));
    } //sendTrueMessage

    public void sendWrongCommandUsage(Player player) {
        player.sendMessage(ChatColor.RED + "/activate <password>");
    } //sendWrongCommandUsage

    public void sendMemberMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_ALREADY_MEMBER_MESSAGE)) + plugin.getConfig().getString(ConfigPathHolder.PATH_ALREADY_MEMBER_MESSAGE));
    } //sendMemberMessage

    /**
     * Adds the member group without removing the guest group; a player whose primary group is not
     * the guest group gets the already-member message instead.
     */
    public void makeUser(Player player) {
        if (isGuest(player)) {
            plugin.getPerm().playerAddGroup(player, (plugin.getConfig().getString(ConfigPathHolder.PATH_MEMBER_GROUP)));
            Messenger.sendTrueMessage(player);
        } else {
            Messenger.sendMemberMessage(player);
        }
    }

    public boolean isGuest(Player player) {
        // Group names are compared ignoring case, so "Guest" and "guest" match.
        return (plugin.getPerm().getPrimaryGroup(player)
                .equalsIgnoreCase(plugin.getConfig().getString(ConfigPathHolder.PATH_GUEST_GROUP)));
    }

    /**
     * Same conversion as Messenger.parseColor, e.g. "&cNo" becomes the section sign followed by
     * "cNo".
     */
    public static String parseColor(String message) { // Parses the colors; must be like this: &4
        return message.replaceAll("(&([a-f0-9]))", "\u00A7$2");
    }
}
