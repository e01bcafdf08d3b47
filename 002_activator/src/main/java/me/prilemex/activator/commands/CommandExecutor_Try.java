package me.prilemex.activator.commands;

import me.prilemex.activator.Activator;
import me.prilemex.activator.Config.ConfigPathHolder;
import me.prilemex.activator.Config.Messenger;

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
            // Non-player senders are answered and stopped here, which keeps the Player casts below
            // valid.
            if (!(sender instanceof Player)) {
                sender.sendMessage("Y U NO PLAYER??!111");
                return true;
            }
            if (args.length == 1) {
                if (isCorrectPassword(args[0])) {
                    makeUser((Player) sender);
                } else {
                    Messenger.sendFalseMessage((Player) sender);
                }
            } else {
                Messenger.sendWrongCommandUsage((Player) sender);
            }
            // Always true for this command, so a wrong argument count shows the plugin's own usage
            // line rather than Bukkit's.
            return true;
        }
        return false;
    }

    /**
     * Case-sensitive exact match. A missing password key yields null, which never matches.
     */
    public boolean isCorrectPassword(String tryPass) {
        if (tryPass.equals(plugin.getConfig().getString(ConfigPathHolder.PW_PATH))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only players whose primary group matches the guest group get the member group. The member
     * group is added; the guest group is not removed.
     */
    public void makeUser(Player player) {
        if (isGuest(player)) {
            plugin.getPerm().playerAddGroup(player, (plugin.getConfig().getString(ConfigPathHolder.PATH_MEMBER_GROUP)));
            Messenger.sendTrueMessage(player);
        } else {
            Messenger.sendMemberMessage(player);
        }
    }

    /**
     * Group names are compared ignoring case.
     */
    public boolean isGuest(Player player) {
        return (plugin.getPerm().getPrimaryGroup(player)
                .equalsIgnoreCase(plugin.getConfig().getString(ConfigPathHolder.PATH_GUEST_GROUP)));
    }
}
