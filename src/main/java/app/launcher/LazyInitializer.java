package app.launcher;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Resolves, on first use, one dependency of its owner from the owner's Koin scope; kind picks it
 * by its index in the owner's list. Kinds that no owner list holds are not known here.
 */
public final class LazyInitializer implements Function0 {
    /**
     * A base activity's app model, host state, view model, preferences, activity results and
     * permissions; kind 6 is made and never read (its type is not known); kind 7 the terms state.
     */
    private static final Class[] ACTIVITY_TYPES = {ActivityTrackerPlaceholder.class, HostState.class, CollectorHost.class, SharedPreferences.class, ResourceProvider.class, PermissionHost.class, null, TermsMigrationManager.class};
    /** The changelog video's config, data source, error service, rate prompt and remote config. */
    private static final Class[] VIDEO_TYPES = {VideoConfig.class, DataSourceConfig.class, ErrorHandler.class, EventTracker.class, SettingsStore.class};
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public LazyInitializer(int kind, Object owner) {
        this(owner, kind);
    }

    public LazyInitializer(int kind) {
        this(null, kind);
    }

    @Override
    public Object invoke() {
        // Kind 9 without an owner: the wallpaper collection manifest's list serializer (its
        // "wallpapers" element).
        if (this.owner == null && this.kind == 9) {
            return dralalio.launcher.theming.wallpapers.WallpaperInfoSerializer.list();
        }
        Class[] types = this.owner instanceof BaseActivity ? ACTIVITY_TYPES
                : this.owner instanceof ChangelogVideoFragment ? VIDEO_TYPES : null;
        if (types == null || this.kind >= types.length || types[this.kind] == null) {
            throw new IllegalStateException("Unknown lazy initializer kind " + this.kind);
        }
        return AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.owner).get(ClassRef.of(types[this.kind]), null, null);
    }
}
