package app.launcher;

/**
 * The home screen's stored state, which the settings pages and the home screen share.
 */
public class PreferenceStore {
    /** The apps the usage breaker watches. */
    public final Container settingsContainer = new Container();

    public static final class Container {
        public final java.util.List<Object> items = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
}
