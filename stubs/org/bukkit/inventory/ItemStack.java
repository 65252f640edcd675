// Stand-in for the Paper server API: an amount of one material.
package org.bukkit.inventory;

import java.util.Locale;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;

public record ItemStack(Material getType, int getAmount) {
    public Component displayName() {
        String name = getType.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        return Component.text("[" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "]");
    }

    public boolean isSimilar(ItemStack other) { return getType == other.getType(); }

    /**
     * Fixed at 64; Paper gives each material its own limit.
     */
    public int getMaxStackSize() { return 64; }

    @Override
    public String toString() { return getAmount + " x " + getType; }
}
