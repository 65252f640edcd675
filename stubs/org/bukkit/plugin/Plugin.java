// Stand-in for the Paper server API: a plug-in the server has loaded.
package org.bukkit.plugin;

public interface Plugin {
}
