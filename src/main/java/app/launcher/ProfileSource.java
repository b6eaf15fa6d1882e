package app.launcher;

/**
 * Under one name: a user profile the app knows (its title, whether it holds a token, and the
 * profile it stands for), and the pro licence source that the home screen and the at-a-glance
 * styles read (CalendarSettings), which is no user profile. A source of one profile's apps also
 * holds the database they are stored in, the profile's user and its app items, of which at most
 * limit are shown.
 */
public abstract class ProfileSource {
    public dralalio.launcher.savesystem.Database database;
    /** The profile's user (a UserHandleWrapper). */
    public Object userHandle;
    /** The profile's app items (AppInfo). */
    public final java.util.List items = new java.util.concurrent.CopyOnWriteArrayList();
    /** How many items are shown; default: no limit. */
    public int limit = Integer.MAX_VALUE;

    /** A copy of the items, which the caller may sort. */
    public java.util.ArrayList getItems() {
        return new java.util.ArrayList(items);
    }

    public int getLimit() {
        return limit;
    }

    /**
     * The item whose activity key (ComponentName.flattenToString()) is key, or null; hidden items
     * are found only when includeHidden is true.
     */
    public AppInfo resolveKey(String key, boolean includeHidden) {
        for (Object item : items) {
            AppInfo app = (AppInfo) item;
            if (app.component.flattenToString().equals(key) && (includeHidden || !app.hidden)) {
                return app;
            }
        }
        return null;
    }

    public String getTitle() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    public String getSubtitle() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    public boolean hasToken() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    public PackageUser createProfile(DispatchContext context) {
        throw new UnsupportedOperationException("Not a user profile");
    }
}
