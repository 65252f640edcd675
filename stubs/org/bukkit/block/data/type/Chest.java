// Stand-in for the Paper server API: the data of a chest block.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public class Chest extends BlockData {
}
