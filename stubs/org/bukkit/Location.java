// Stand-in for the Paper server API: a position in a world, in whole blocks.
package org.bukkit;

public class Location {
    final World world;
    int x, y, z;

    public Location(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location add(int x, int y, int z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public World getWorld() { return world; }

    /**
     * No world check here, unlike Paper, which throws for locations in different worlds.
     */
    public double distanceSquared(Location o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
