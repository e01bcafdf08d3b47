/*
 * Logs password changes to the server console through the plugin logger, using a static plugin
 * reference set by the constructor call in onEnable.
 */
package me.prilemex.activator.Config;

import me.prilemex.activator.Activator;

public class ConsoleMessenger {

    private static Activator plugin;

    public ConsoleMessenger(Activator instance) {
        plugin = instance;
    }

    public static void sendPasswordChangeSuccessfull(String pw) {
        plugin.log("Password successfully changed to: " + pw);
    }
}
