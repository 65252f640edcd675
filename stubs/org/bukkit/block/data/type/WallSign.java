// Stand-in for the Paper server API: the data of a wall sign, the side it faces.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public class WallSign extends BlockData {
    BlockFace facing = BlockFace.NORTH;

    public BlockFace getFacing() { return facing; }

    public void setFacing(BlockFace facing) { this.facing = facing; }
}
