// Stand-in for the Paper server API: the base of a plug-in, created from plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public void onEnable() { }

    public void onDisable() { }

    public Server getServer() { return Bukkit.getServer(); }
}
