// Stand-in for the Paper server API: the kinds of blocks and items, a few of the game's.
package org.bukkit;

import java.util.Locale;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.key.Keyed;

public enum Material implements Keyed {
    AIR, CHEST, OAK_WALL_SIGN, COBBLESTONE, DIRT, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, LIGHT_WEIGHTED_PRESSURE_PLATE;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public Key key() { return Key.key(name().toLowerCase(Locale.ROOT)); }
}
