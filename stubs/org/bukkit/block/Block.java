// Stand-in for the Paper server API: a block of the world, keeping its type, data and contents.
package org.bukkit.block;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.WallSign;
import org.bukkit.inventory.Inventory;

public class Block {
    final Location location;
    Material type = Material.AIR;
    BlockData data = new BlockData();
    Map<NamespacedKey, Object> pdc = new HashMap<>();
    Component[] lines = new Component[4];
    final Inventory inventory = new Inventory(27);

    public Block(Location location) {
        this.location = location;
        Arrays.fill(lines, Component.empty());
    }

    /**
     * Changing the type keeps the block's data map, sign lines and chest inventory, whereas Paper
     * removes the old block entity and its contents.
     */
    public void setType(Material type) {
        this.type = type;
        data = type == Material.CHEST ? new org.bukkit.block.data.type.Chest() : type == Material.OAK_WALL_SIGN ? new WallSign() : new BlockData();
    }

    public Material getType() { return type; }

    public BlockData getBlockData() { return data; }

    public World getWorld() { return location.getWorld(); }

    public Location getLocation() { return location.clone(); }

    public BlockState getState() {
        return type == Material.CHEST ? new Chest(this) : type == Material.OAK_WALL_SIGN ? new Sign(this) : new BlockState(this);
    }
}
