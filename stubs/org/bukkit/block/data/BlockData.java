// Stand-in for the Paper server API: the data of a block that has none of its own.
package org.bukkit.block.data;

public class BlockData {
}
