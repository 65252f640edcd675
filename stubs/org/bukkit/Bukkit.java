// Stand-in for the Paper server API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static Logger getLogger() { return Logger.getLogger("Server"); }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = getPlayer(id);
        // Offline players get a null name here, while Paper keeps the names of players seen
        // before.
        return player != null ? player : () -> null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Player getPlayer(UUID id) { return server.players.get(id); }
}
