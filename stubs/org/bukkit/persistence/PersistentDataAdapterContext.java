// Stand-in for the Paper server API: the context a data type converts in.
package org.bukkit.persistence;

public interface PersistentDataAdapterContext {
}
