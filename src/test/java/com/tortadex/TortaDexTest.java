package com.tortadex;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class TortaDexTest {

    private static String run(String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both streams stay redirected after the call returns, so each later run replaces them
        // again.
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        JavaPlugin.main(null);
        return out.toString();
    }

    @Test
    public void factionsAreMadeAndOutliveARestart() throws Exception {
        // Starts from no saved file, so a faction left by an earlier run cannot make Red already
        // taken.
        new File("plugins/TortaDex/factions.properties").delete();
        assertEquals("--- TortaDex Help ---\n/f create <name> - Create a faction\n/f info - View faction info\n"
                + "Usage: /f create <name>\nFaction Red created!\nYou are already in a faction.\n"
                + "That name is taken.\nOnly players can use this command.\nUnknown subcommand.\n",
                run("ann /f\nann /f create\nann /f create Red\nann /f create Blue\nbob /f create Red\nconsole /f info\nann /f x\n"));
        // The second run starts from the file left by the first, so ann is still in Red while bob,
        // refused earlier, has no faction.
        assertEquals("Faction: Red\nMembers: 1\nYou are not in a faction.\n", run("ann /f info\nbob /f info\n"));
    }
}
