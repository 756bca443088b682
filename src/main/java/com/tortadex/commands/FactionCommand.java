/*
 * Handles "/f" for players only. With no arguments it prints help. Otherwise it dispatches on the
 * first argument, either to create a faction or to show the caller's faction name and member
 * count. All faction state comes from the plugin's manager, which is fetched on every call.
 */
package com.tortadex.commands;

import com.tortadex.TortaDex;
import com.tortadex.managers.FactionManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FactionCommand implements CommandExecutor {

    private final TortaDex plugin;

    public FactionCommand(TortaDex plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and command-block senders get an error; returning true stops Bukkit from also
        // printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command.");
            return true;
        }

        Player player = (Player) sender;
        FactionManager manager = plugin.getFactionManager();

        if (args.length == 0) {
            player.sendMessage("§6--- TortaDex Help ---");
            player.sendMessage("§e/f create <name> §7- Create a faction");
            player.sendMessage("§e/f info §7- View faction info");
            return true;
        }

        // Lowercased so "CREATE" and "Create" reach the same case.
        String sub = args[0].toLowerCase();

        switch (sub) {
            case "create":
                if (args.length < 2) {
                    player.sendMessage("§cUsage: /f create <name>");
                    return true;
                }
                // Only args[1] is passed, so "/f create Red Team" uses the name "Red" and drops
                // the rest.
                manager.createFaction(args[1], player);
                break;
            
            case "info":
                // A null result means the player belongs to no faction.
                FactionManager.Faction fac = manager.getPlayerFaction(player);
                if (fac == null) {
                    player.sendMessage("§cYou are not in a faction.");
                    return true;
                }
                player.sendMessage("§6Faction: §f" + fac.getName());
                player.sendMessage("§6Members: §f" + fac.getMembers().size());
                break;

            default:
                player.sendMessage("§cUnknown subcommand.");
                break;
        }

        // Every path returns true, so Bukkit never shows the command's usage message.
        return true;
    }
}
