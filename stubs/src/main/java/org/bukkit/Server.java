/*
 * Bukkit's Server is an interface implemented by the server software; here it is a class that
 * loads just one plugin and reads typed lines, from standard input in main or from tests through
 * type.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server (the host program). It loads the plugin that plugin.yml on the
 * classpath names, with a Vault Permission stand-in as the permission service when one is given,
 * and takes typed lines:
 * "join NAME", "NAME /COMMAND ARGS...", "/COMMAND ARGS..." (the console), "NAME place",
 * "NAME break", "NAME chat TEXT...", "grant NAME NODE". What players and the console receive is
 * printed as "[NAME] text" and "[console] text", the server log as "[log] text".
 */
public class Server {

    private final PrintStream out;
    private final Permission permission;
    private final Logger log = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "console";
        }

        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }
    };
    private JavaPlugin plugin;

    public Server(PrintStream out, Permission permission) {
        this.out = out;
        this.permission = permission;
        if (permission != null) {
            servicesManager.register(Permission.class, permission);
        }
        log.setUseParentHandlers(false);
        for (Handler handler : log.getHandlers()) {
            log.removeHandler(handler);
        }
        log.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[log] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out, new Permission());
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
        server.stop();
    }

    public void start() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        pluginManager.enablePlugin(plugin);
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    public void type(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].startsWith("/")) {
                command(console, words);
            } else if (words.length == 2 && words[0].equals("join")) {
                Player player = new Player(words[1], out);
                players.put(player.getName(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words.length == 3 && words[0].equals("grant")) {
                permission.grant(words[1], words[2]);
            } else if (words.length > 1 && players.containsKey(words[0])) {
                player(players.get(words[0]), words);
            } else if (!line.isBlank()) {
                out.println("Unknown line or player not online: " + line);
            }
        } catch (RuntimeException e) {
            out.println("[error] " + e);
            e.printStackTrace();
        }
    }

    private void player(Player player, String[] words) {
        if (words[1].startsWith("/")) {
            command(player, Arrays.copyOfRange(words, 1, words.length));
        } else if (words[1].equals("place") || words[1].equals("break")) {
            Event event = words[1].equals("place") ? new BlockPlaceEvent(player) : new BlockBreakEvent(player);
            pluginManager.callEvent(event);
            out.println(player.getName() + " " + words[1] + (event.isCancelled() ? ": cancelled" : ": done"));
        } else if (words[1].equals("chat")) {
            String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
            if (!pluginManager.callEvent(new PlayerChatEvent(player)).isCancelled()) {
                broadcastMessage("<" + player.getName() + "> " + text);
            }
        } else {
            out.println("Unknown line: " + String.join(" ", words));
        }
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        // Commands of a disabled plugin answer Unknown command here, whereas Bukkit's
        // PluginCommand.execute throws a CommandException for a disabled plugin.
        PluginCommand command = plugin.isEnabled() ? plugin.getCommand(label) : null;
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    /**
     * Returns nothing, unlike Bukkit's broadcastMessage, which returns how many received the
     * message.
     */
    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }
}
