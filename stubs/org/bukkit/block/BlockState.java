// Stand-in for the Paper server API: a copy of a block's contents, written back by update().
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;

public class BlockState {
    final Block block;
    final Map<NamespacedKey, Object> pdc;

    BlockState(Block block) {
        this.block = block;
        pdc = new HashMap<>(block.pdc);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return new PersistentDataContainer(pdc);
    }

    public Block getBlock() { return block; }

    public Location getLocation() { return block.getLocation(); }

    public void update() { block.pdc = new HashMap<>(pdc); }
}
