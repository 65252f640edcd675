// Stand-in for the Paper server API: an online player, printing what is sent to them.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;

public record Player(String getName, UUID getUniqueId, Location getLocation, Inventory getInventory) implements OfflinePlayer {
    public void sendMessage(Component message) {
        // Prints plain text to standard output instead of sending the message to the player's
        // client.
        System.out.println(getName + " reads: " + PlainTextComponentSerializer.plainText().serialize(message));
    }

    public void sendSignChange(Location location, List<Component> lines) {
        System.out.println(getName + " sees the sign at " + location + ": " + Server.text(lines));
    }
}
