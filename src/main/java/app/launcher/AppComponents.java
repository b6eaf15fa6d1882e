/*
 * Bundles a context, an activity info holder and a font source with an IconFactory built on
 * construction, and keeps one static concurrent map of shared components keyed by their class.
 */
package app.launcher;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppComponents {
    public static final AppComponentsCompanion Companion = new AppComponentsCompanion();
    public final IconFactory cache;
    public final Context context;
    public final FontSource prefs;
    public final ActivityInfoHolder repository;

    public AppComponents(Context context, ActivityInfoHolder repository, FontSource prefs) {
        this.context = context;
        this.repository = repository;
        this.prefs = prefs;
        this.cache = new IconFactory(5);
    }

    /**
     * ConcurrentHashMap lets several threads read and add components safely; it rejects null keys
     * and values.
     */
    private static final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    /** The app-wide components, by the class they are asked for. */
    public static Map<Class<?>, Object> getDefault() {
        return components;
    }
}
