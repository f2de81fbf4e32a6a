/*
 * Runs the plugin end to end through Server and checks what it prints. Each test boots a fresh
 * server on a temporary plugins folder, plays joins, quits and commands, and compares the text
 * written to standard out. System.out is redirected to an in-memory buffer before each test and
 * restored afterwards. output() drains that buffer, so each assertion sees only the text printed
 * since the previous call.
 */
package me.welretra.sjalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final CommandSender console = new CommandSender("CONSOLE");
    private Server server;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server(folder.getRoot());
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private String output() {
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void joinAndQuitFillMessagesAndMotd() throws Exception {
        server.join("Steve", "world", "admin", 12.5);
        server.quit("Steve");
        assertEquals("[to Steve] §6Welcome, Steve!\n[to Steve] §7World: world, group: admin, balance: 12.5\n"
                + "§aSteve §7joined world (admin, 12.5)\n§cSteve §7left world (admin, 12.5)\n", output());
        // A second server that reports no Permission registration leaves %group% unreplaced, while
        // the balance 1 still prints as 1.0.
        new Server(folder.getRoot(), Permission.class).join("Alex", "world", "vip", 1);
        assertTrue(output().endsWith("(%group%, 1.0)\n"));
    }

    @Test
    public void playerWithoutGroupGetsEmptyGroup() throws Exception {
        server.join("Steve", "world", "admin", 12.5);
        // Alex is stored with a null group, and the assertion expects an empty string in its place
        // in the MOTD and in both broadcasts.
        server.join("Alex", "nether", null, 3);
        server.quit("Alex");
        assertTrue(output().endsWith("group: , balance: 3.0\n§aAlex §7joined nether (, 3.0)\n§cAlex §7left nether (, 3.0)\n"));
    }

    @Test
    public void commandsSetAndSaveMessages() throws Exception {
        server.dispatchCommand(console, "setjoinmessage &bHi %player%");
        server.dispatchCommand(console, "setleavemessage Bye %player%");
        server.dispatchCommand(console, "setmotd One | Two %balance%");
        // Rebuilding the server on the same folder shows that all three commands were saved to
        // config.yml, not only kept in memory.
        server = new Server(folder.getRoot());
        server.join("Alex", "nether", "vip", 2);
        server.quit("Alex");
        assertEquals("[to CONSOLE] §aJoin message set to: &bHi %player%\n[to CONSOLE] §aLeave message set to: Bye %player%\n"
                + "[to CONSOLE] §aMOTD set to: One | Two %balance%\n[to Alex] One\n[to Alex] Two 2.0\n§bHi Alex\nBye Alex\n", output());
    }

    @Test
    public void refusedOrEmptyCommandsChangeNothing() throws Exception {
        for (String command : new String[] {"setjoinmessage", "setleavemessage", "setmotd"}) {
            // A Player sender fails hasPermission here, so each command is refused; the bare
            // console command that follows reaches the usage branch.
            server.dispatchCommand(new Player("Alex", new World("world")), command + " Hacked");
            assertEquals("[to Alex] §cYou do not have permission to use this command.\n", output());
            server.dispatchCommand(console, command);
            assertTrue(output().startsWith("[to CONSOLE] §cUsage: /" + command + " <"));
        }
        // config.yml must already exist under the temporary folder, or readString throws.
        assertFalse(Files.readString(folder.getRoot().toPath().resolve("SJALM/config.yml")).contains("Hacked"));
    }

    @Test
    public void tabCompletesPlaceholders() {
        // Only the last argument, %g, is completed, and %group% is expected as its only match.
        assertEquals(List.of("%group%"), Main.getInstance().getCommand("setmotd").getExecutor()
                .onTabComplete(console, null, "setmotd", new String[] {"Hi", "%g"}));
    }
}
