package b;

import android.content.SharedPreferences;

/**
 * Runs the search page while its view exists: it holds the page's result source and its toolbar
 * layout, and runs the query again when a search preference or the user profiles change.
 */
public final class SearchController implements SharedPreferences.OnSharedPreferenceChangeListener, DefaultProfileSource.Listener {
    public final ExtensionDataSource dataSource;
    public final SearchPage page;
    public final LayoutSettings layoutSettings;
    public final PreferenceKeys preferenceKeys;
    public final SharedPreferences preferences;
    /** The view of the results, once the page has made it. */
    public Object viewHolder;
    /** The space above the results that the toolbar takes; set by the page's applyToolbarPadding. */
    public Throttle toolbarInsets;

    public SearchController(ExtensionDataSource dataSource, SearchPage page, LayoutSettings layoutSettings, PreferenceKeys preferenceKeys, SharedPreferences preferences) {
        this.dataSource = dataSource;
        this.page = page;
        this.layoutSettings = layoutSettings;
        this.preferenceKeys = preferenceKeys;
        this.preferences = preferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the launcher's own keys can change what the search shows.
        if (key != null && key.startsWith("dralalio.launcher.key.")) {
            page.reloadQuery();
        }
    }

    @Override
    public void onProfilesChanged() {
        page.reloadQuery();
    }
}
