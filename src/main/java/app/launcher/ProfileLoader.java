package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * The app's registry of activity results, made at start and bound also as ResourceProvider: each
 * base activity hands its results to it, and its requests start on the activity in the foreground.
 *
 * The same name also stands for the app-list load (DialogActionLambda 20), which brings the stored
 * apps and shortcuts up to date with the installed activities and hands them to a ResultSink: its
 * values are the fields below, given by the second constructor.
 */
public class ProfileLoader extends ResultRegistry {
    /** The app database the stored apps and shortcuts are read from. */
    public Database database;
    /** Encodes and decodes labels into titles and subtitles (a ReadWriteStore). */
    public ItemCache itemCache;
    /** The load's phase: 1 updates entries, 2 empties their icons, 3 resolves them anew. */
    public int index;
    /** The installed activities (a ScreenRepository). */
    public Object screens;
    /** Makes the icons of updated entries. */
    public IconHelper helper;
    /** The time of this load. */
    public long timestamp;
    /** Maps user serial numbers to users (a UserHandleWrapper). */
    public UserHandleWrapper userHandleSource;
    /** The package whose entry counts as the current one, or null. */
    public String sortKey;
    /** Makes shortcut entries from activities. */
    public FactoryHolder factory;
    /** Whether the recently used shortcuts are handed on too, from source (a ShortcutRepository). */
    public boolean includeRecent;
    public Object source;
    /** Whether the built-in entries are handed on too. */
    public boolean showPin;

    public ProfileLoader() {
        super(null);
    }

    public ProfileLoader(Database database, ItemCache itemCache, int index, Object screens, IconHelper helper, long timestamp,
            UserHandleWrapper userHandleSource, String sortKey, ShortcutFactory shortcutFactory, boolean includeRecent, Object source,
            boolean showPin) {
        super(null);
        this.database = database;
        this.itemCache = itemCache;
        this.index = index;
        this.screens = screens;
        this.helper = helper;
        this.timestamp = timestamp;
        this.userHandleSource = userHandleSource;
        this.sortKey = sortKey;
        this.factory = new FactoryHolder(shortcutFactory);
        this.includeRecent = includeRecent;
        this.source = source;
        this.showPin = showPin;
    }

    /** Holds the shortcut factory the load rebuilds shortcut entries with. */
    public static final class FactoryHolder {
        private final ShortcutFactory factory;

        public FactoryHolder(ShortcutFactory factory) {
            this.factory = factory;
        }

        public ShortcutFactory getFactory() {
            return factory;
        }
    }
}
