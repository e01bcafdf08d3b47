package org.bukkit.command;

/**
 * Stand-in for the game server API's PluginCommand: runs its executor and sends the plugin.yml
 * usage when there is none or it returns false.
 */
public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (executor == null || !executor.onCommand(sender, this, label, args)) {
            // Unlike Bukkit, the usage goes out as written, without replacing <command> with the
            // label.
            sender.sendMessage(usage);
        }
    }
}
