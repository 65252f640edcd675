// Stand-in for the Paper server API: turns a value into the primitive a data container stores.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    Class<P> getPrimitiveType();

    Class<C> getComplexType();

    P toPrimitive(C complex, PersistentDataAdapterContext context);

    C fromPrimitive(P primitive, PersistentDataAdapterContext context);
}
