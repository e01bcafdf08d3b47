/*
 * Gives each test a fresh server running the plugin named in plugin.yml and gathers every printed
 * line into one buffer; each start or type call returns the buffer and then empties it, so a test
 * compares only the output of its own steps.
 */
package me.prilemex.activator;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Server;

/**
 * Runs the server stand-in with the real plugin, as its start command does, and collects what it
 * prints.
 */
abstract class ServerTest {

    static final File CONFIG = new File("plugins/Activator/config.yml");

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Server server;

    /** Starts from the bundled config.yml; returns what the start printed. */
    String start(Permission permission) throws Exception {
        // The file is deleted so the plugin copies the bundled config.yml again, and each test
        // starts from the password letmein.
        CONFIG.delete();
        server = new Server(new PrintStream(printed, true, UTF_8), permission);
        server.start();
        return printed();
    }

    /** Types the lines at the server; returns what they printed. */
    String type(String... lines) {
        for (String line : lines) {
            server.type(line);
        }
        return printed();
    }

    private String printed() {
        String text = printed.toString(UTF_8);
        printed.reset();
        return text;
    }
}
