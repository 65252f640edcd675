/*
 * Starts the shop plugin by registering one listener that handles shop sign creation, chest
 * locking and trades.
 */
package xyz.syrenia.itemchestshop;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class ItemChestShop extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        Bukkit.getPluginManager().registerEvents(new SignListener(this), this);
    }

    @Override
    public void onDisable() {
    }
}
