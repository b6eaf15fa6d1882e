package app.launcher;

/**
 * The smart list of apps (suggestions, previews): the apps it holds, read as snapshots. It is an
 * app source whose apps come from its list, so it has no LauncherApps of its own.
 */
public final class SmartlistManager extends AppSource {
    public final LauncherRepository.Catalog appsList = new LauncherRepository.Catalog();

    public SmartlistManager() {
        super(null);
    }

    /** The list's current entry for app (an equal app in the latest snapshot), or null if it is not listed. */
    public final Object resolve(AppInfo app) {
        for (Object entry : appsList.snapshot()) {
            if (entry != null && entry.equals(app)) {
                return entry;
            }
        }
        return null;
    }
}
