package me.prilemex.activator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.milkbowl.vault.permission.Permission;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Covers /changepw and /activator reload: a new password is logged, written to config.yml and
 * accepted at once, a hand edit of the file counts after a reload, and players need the
 * Activator.change node while the console does not, with usage lines for wrong arguments.
 */
class ChangePasswordAndReloadTest extends ServerTest {

    @BeforeEach
    void startWithSteve() throws Exception {
        start(new Permission());
        type("join Steve");
    }

    @Test
    void consoleChangesPassword() throws Exception {
        assertEquals("[log] [Activator] Password successfully changed to: secret\n"
                + "[console] §2Changed password to: secret\n", type("/changepw secret"));
        // Proves the new password was saved to disk, not only held in memory.
        assertTrue(Files.readString(CONFIG.toPath()).contains("Password: secret"));
        assertEquals("[Steve] §4Incorrect password.\n", type("Steve /activate letmein"));
        assertTrue(type("Steve /activate secret").startsWith("[Steve] §2You are now a member.\n"));
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception {
        // Swaps the bundled password letmein for another in the file, then reloads so the plugin
        // reads the file again.
        Files.writeString(CONFIG.toPath(), Files.readString(CONFIG.toPath()).replace("letmein", "edited"));
        assertEquals("[console] §2Reloaded activator.\n", type("/activator reload"));
        assertTrue(type("Steve /activate edited").startsWith("[Steve] §2You are now a member.\n"));
    }

    @Test
    void permissionAndUsage() {
        // Without the node, a player gets the same refusal from both commands.
        assertEquals("[Steve] §4No permission to do this.\n".repeat(2), type("Steve /changepw x", "Steve /activator reload"));
        assertEquals("[Steve] §4Incorrect password.\n", type("Steve /activate x"));
        // The grant line reaches Permission.grant through Server.type, and the console needs no
        // grant because has passes anything that is not a Player.
        type("grant Steve Activator.change");
        assertEquals("[log] [Activator] Password successfully changed to: x\n"
                + "[Steve] §2Changed password to: x\n"
                + "[Steve] §2Reloaded activator.\n", type("Steve /changepw x", "Steve /activator reload"));
        // An extra argument, a missing one and an unknown subcommand all end in the usage line.
        assertEquals("[console] /changepw <password>\n"
                + "[Steve] /changepw <password>\n"
                + "[console] /activator reload\n"
                + "[Steve] /activator reload\n",
                type("/changepw", "Steve /changepw a b", "/activator", "Steve /activator other"));
    }
}
