/*
 * Stand-in for the Bukkit API and server, which no registry here serves: main enables the plug-in of
 * plugin.yml, runs input lines "<player or console> /<label> [args]", then disables it.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    public static void main(String[] args) throws Exception {
        String yml = new String(JavaPlugin.class.getResourceAsStream("/plugin.yml").readAllBytes());
        Properties description = new Properties();
        description.load(new StringReader(yml));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.name = description.getProperty("name");
        // Only the commands are keys indented by two spaces.
        yml.lines().filter(line -> line.matches("  \\w+:")).forEach(line -> plugin.commands.put(line.strip().replace(":", ""), new PluginCommand()));
        plugin.onEnable();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String[] words = input.nextLine().trim().split("\\s+");
            String label = words.length > 1 ? words[1].substring(1) : "";
            if (plugin.getCommand(label) != null) {
                plugin.getCommand(label).execute(words[0].equals("console") ? new CommandSender() {} : (Player) () -> UUID.nameUUIDFromBytes(words[0].getBytes()), label, Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }
}
