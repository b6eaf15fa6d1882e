package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The notification keys (package and user) whose cards the home has shown, in the order they were
 * first shown; a key is registered once however often its card is bound again.
 */
public final class AccessibilityRegistry {
    private final Set<PackageUser> registered = new LinkedHashSet<>();

    /** True when the key was not registered before. */
    public final synchronized boolean register(PackageUser key) {
        return key != null && registered.add(key);
    }

    public final synchronized boolean isRegistered(PackageUser key) {
        return registered.contains(key);
    }

    /** Drops a key, so its card counts as new when it shows again. */
    public final synchronized void unregister(PackageUser key) {
        registered.remove(key);
    }
}
