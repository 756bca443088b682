/*
 * Bootstraps the factions plugin: on enable it keeps a static reference to itself, builds the
 * faction manager and binds the "f" command to its handler. On disable it has the manager save
 * factions, and other code reaches that manager through this instance.
 */
package com.tortadex;

import com.tortadex.commands.FactionCommand;
import com.tortadex.managers.FactionManager;

import org.bukkit.plugin.java.JavaPlugin;

public class TortaDex extends JavaPlugin {

    private static TortaDex instance;
    private FactionManager factionManager;

    @Override
    public void onEnable() {
        // Set first so getInstance() is non-null for the rest of enabling.
        instance = this;
        
        // Initialize Manager
        factionManager = new FactionManager(this);

        // Register Command
        if (getCommand("f") != null) {
            getCommand("f").setExecutor(new FactionCommand(this));
        }

        getLogger().info("TortaDex has been enabled!");
    }

    @Override
    public void onDisable() {
        // Save data on shutdown
        if (factionManager != null) {
            factionManager.saveFactions();
        }
        getLogger().info("TortaDex has been disabled!");
    }

    /**
     * Null until onEnable runs.
     */
    public static TortaDex getInstance() {
        return instance;
    }

    public FactionManager getFactionManager() {
        return factionManager;
    }
}
