// Stand-in for the Paper server API: the four sides a wall sign can face.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST;

    public int getModX() { return this == EAST ? 1 : this == WEST ? -1 : 0; }

    public int getModY() { return 0; }

    public int getModZ() { return this == SOUTH ? 1 : this == NORTH ? -1 : 0; }
}
