package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The components registered for their owners (a store's owner finds the component holding its state). */
public final class ComponentLookup {
    private static final Map<Object, Object> components = new ConcurrentHashMap<>();

    private ComponentLookup() {
    }

    public static void register(Object owner, Object component) {
        components.put(owner, component);
    }

    /** The component registered for the owner; an owner with none is an error. */
    public static Object find(Object owner) {
        Object component = components.get(owner);
        if (component == null) {
            throw new IllegalStateException("No component registered for " + owner);
        }
        return component;
    }
}
