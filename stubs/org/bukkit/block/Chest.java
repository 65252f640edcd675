// Stand-in for the Paper server API: a copy of a chest's data, with its live inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    Chest(Block block) { super(block); }

    public Inventory getBlockInventory() { return block.inventory; }
}
