// Stand-in for the Paper server API: a player who may be offline.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
