// Stand-in for the Paper server API: a few of the game's kinds of blocks and items.
package org.bukkit;

import java.util.Locale;

import net.kyori.adventure.key.Key;
import net.kyori.adventure.key.Keyed;

public enum Material implements Keyed {
    AIR, CHEST, OAK_WALL_SIGN, COBBLESTONE, DIRT, DIAMOND, EMERALD;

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
