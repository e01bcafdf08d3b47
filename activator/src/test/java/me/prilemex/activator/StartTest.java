package me.prilemex.activator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.milkbowl.vault.permission.Permission;

import org.junit.jupiter.api.Test;

/**
 * Checks the plugin's life cycle: with a Permission service it logs loading, writes config.yml,
 * holds back guests and logs disabling on stop; without one it disables itself at once, writes no
 * file and leaves commands and blocks alone.
 */
class StartTest extends ServerTest {

    @Test
    void startsWithVaultAndStops() throws Exception {
        assertEquals("[log] [Activator] loading Activator v1.0\n", start(new Permission()));
        assertTrue(CONFIG.exists());
        assertEquals("[Steve] §cType /activate <password> to become a member.\n".repeat(2)
                + "Steve place: cancelled\n"
                + "[console] §2Reloaded activator.\n",
                type("join Steve", "Steve place", "/activator reload"));
        server.stop();
        // Calling type with no lines returns just what stop printed.
        assertEquals("[log] [Activator] disabled Activator v1.0\n", type());
    }

    @Test
    void withoutVaultNothingMoreRuns() throws Exception {
        assertEquals("[log] [Activator] Activator disabled, Vault not found. Please install Vault.\n"
                + "[log] [Activator] disabled Activator v1.0\n", start(null));
        assertFalse(CONFIG.exists());
        assertEquals("[Steve] Unknown command.\nSteve place: done\n",
                type("join Steve", "Steve /activate letmein", "Steve place"));
    }
}
