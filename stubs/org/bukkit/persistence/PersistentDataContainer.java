// Stand-in for the Paper server API: data kept under keys as the primitives of their types.
package org.bukkit.persistence;

import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer implements PersistentDataAdapterContext {
    final Map<NamespacedKey, Object> map;

    public PersistentDataContainer(Map<NamespacedKey, Object> map) { this.map = map; }

    public boolean has(NamespacedKey key) { return map.containsKey(key); }

    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        Object primitive = map.get(key);
        return primitive == null ? null : type.fromPrimitive(type.getPrimitiveType().cast(primitive), this);
    }

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        map.put(key, type.toPrimitive(value, this));
    }
}
