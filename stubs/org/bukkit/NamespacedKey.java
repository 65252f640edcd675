// Stand-in for the Paper server API: a key under a plug-in's namespace.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getClass().getSimpleName().toLowerCase(Locale.ROOT), key);
    }
}
