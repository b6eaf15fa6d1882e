/*
 * Holds one shared INSTANCE and one WeakHashMap, both created once when the class initialises, and
 * the map drops an entry once its key is only weakly reachable.
 */
package app.launcher;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public static final WeakRegistry INSTANCE;
    public static final WeakHashMap registry;

    static {
        WeakRegistry instance = new WeakRegistry();
        INSTANCE = instance;
        registry = new WeakHashMap();
    }
}
