package app.launcher;

/**
 * Counts the themes the user shared and imported in this session, and takes the theme share
 * screen's actions (ThemeShareController dispatches the newer-version import choice to it).
 */
public final class ShareTracker implements Collector {
    public int shared;
    public int imported;
    /** Set when the user chose to import a theme made by a newer app version anyway. */
    public boolean forceNextImport;

    @Override
    public void dispatch(Object action) {
        // Only the import choice is this tracker's; other actions are not its own and are ignored.
        if (action instanceof ImportThemeFromStateWithVersionCheck) {
            this.forceNextImport = ((ImportThemeFromStateWithVersionCheck) action).force;
        }
    }
}
