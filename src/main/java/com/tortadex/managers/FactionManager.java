/*
 * Keeps the factions by name with their members' UUIDs, saved to factions.properties in the data
 * folder, a line a member ("UUID=faction name"), and read back from it on start.
 */
package com.tortadex.managers;

import com.tortadex.TortaDex;

import java.io.*;
import java.util.*;

import org.bukkit.entity.Player;

public class FactionManager {

    /**
     * Keyed by faction name; getPlayerFaction scans these values, so a UUID is meant to sit in
     * only one faction.
     */
    private final Map<String, Faction> factions = new HashMap<>();
    private final File file;

    public FactionManager(TortaDex plugin) {
        file = new File(plugin.getDataFolder(), "factions.properties");
        Properties saved = new Properties();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                saved.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Each property key is one member UUID, so every loaded UUID joins exactly one faction; a
        // key that is not a UUID makes UUID.fromString throw and construction fail.
        saved.forEach((member, name) -> join((String) name, UUID.fromString((String) member)));
    }

    public void createFaction(String name, Player player) {
        // Membership is checked before the name, so a player already in a faction who asks for a
        // taken name is told only that they are in a faction.
        if (getPlayerFaction(player) != null) {
            player.sendMessage("§cYou are already in a faction.");
        } else if (factions.containsKey(name)) {
            player.sendMessage("§cThat name is taken.");
        } else {
            join(name, player.getUniqueId());
            player.sendMessage("§aFaction " + name + " created!");
        }
    }

    public Faction getPlayerFaction(Player player) {
        // Linear scan over every faction; null when none holds the UUID.
        return factions.values().stream().filter(f -> f.members.contains(player.getUniqueId())).findFirst().orElse(null);
    }

    public void saveFactions() {
        Properties saved = new Properties();
        factions.forEach((name, faction) -> faction.members.forEach(member -> saved.setProperty(member.toString(), name)));
        // Creates the data folder so the first save works before it exists; the file is then
        // rewritten whole, dropping any earlier contents.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void join(String name, UUID member) {
        // computeIfAbsent creates a faction with its first member, so a faction made here never
        // starts empty; adding a UUID already present changes nothing.
        factions.computeIfAbsent(name, Faction::new).members.add(member);
    }

    public static class Faction {

        private final String name;
        private final Set<UUID> members = new HashSet<>();

        private Faction(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the live set, so changes made through it reach the manager and the next save.
         */
        public Set<UUID> getMembers() {
            return members;
        }
    }
}
