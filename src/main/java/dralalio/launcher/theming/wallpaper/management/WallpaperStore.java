package dralalio.launcher.theming.wallpaper.management;

/**
 * The wallpapers the app knows, looked up by the SHA-256 of a value (LauncherTaskLambda2 8). owner
 * is the key under which its component (app.launcher.WallpaperComponent, holding the loaded index)
 * is registered with ComponentLookup.
 */
public class WallpaperStore {
    public final Object owner;

    public WallpaperStore(Object owner) {
        this.owner = owner;
    }
}
