// Stand-in for the Paper server API: the one world, keeping its blocks by position.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location l) {
        return blocks.computeIfAbsent(l.toString(), k -> new Block(l.clone()));
    }
}
