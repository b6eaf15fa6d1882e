/*
 * Runs the launcher's search page by keeping the current query text and starting a search
 * coroutine for each new query, cancelling the one still running. onCreateSearch builds an
 * ExtensionDataSource from the SearchServices bundle and wraps it in a SearchController. It
 * registers that controller as a SharedPreferences listener and with the profile source, and
 * unregisterPrefsListener removes it from both. The controller lives in prefsListener, so
 * applyToolbarPadding depends on onCreateSearch having run first. The constructor fixes the style,
 * tint mode and keyboard action that the base page reads.
 */
package b;

import app.launcher.ActionHandler;
import app.launcher.NavigationHost;
import app.launcher.LauncherSuspendLambda;
import kotlin.collections.EmptyList;
import app.launcher.ProfileSource;
import app.launcher.IconProvider;
import app.launcher.AnalyticsLogger;
import app.launcher.AnalyticsEvent;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.launcher.ButtonConfiguration;
import app.launcher.CoroutineScopeWrapper;
import app.launcher.DimenCompat;
import app.launcher.RenderSpec;
import app.launcher.ResourceProvider;
import app.launcher.Style;
import app.launcher.TaskDispatcher2;
import app.launcher.HomeFragment;
import app.launcher.NodeConfig;
import app.launcher.NodeMode;
import dralalio.launcher.R;

import java.util.List;
import app.launcher.CoroutineBuilders;
import kotlinx.coroutines.Job;

public final class SearchPage extends BasePage implements QueryListener {

    public final ResourceProvider host;
    public final SearchServices services;
    public final PreferenceKeys preferenceKeys;
    public final ProfileSource listeners;
    public final IconProvider hostState;
    public List items;
    public final ButtonConfiguration searchResults;
    public final RenderSpec keyboardAction;
    public final NodeMode tintMode;
    /**
     * Set only by onCreateSearch, and is both the preference listener and the profile-source
     * listener, so both registrations share this one instance.
     */
    public SearchController prefsListener;
    /**
     * One-shot flag: getStyle asks for focus once and then clears it.
     */
    public boolean shouldRequestFocus;
    public String query;
    /**
     * Coroutine for the latest updateQuery call, kept so the next call can cancel it.
     */
    public Job searchJob;

    public SearchPage(HomeFragment homeFragment, NodeConfig fragmentInstruction, ResourceProvider stringProvider, SearchServices services, PreferenceKeys preferenceKeys, ProfileSource networkUtils, IconProvider iconProvider) {
        super(fragmentInstruction, PageType.SEARCH, new int[]{9}, false, homeFragment, 8);
        this.host = stringProvider;
        this.services = services;
        this.preferenceKeys = preferenceKeys;
        this.listeners = networkUtils;
        this.hostState = iconProvider;
        // Starts empty, so createItemsAdapter has a list to hand out before any search fills it.
        items = EmptyList.INSTANCE;
        searchResults = new ButtonConfiguration(new TaskDispatcher2(8, this));
        keyboardAction = new RenderSpec(R.drawable.ic_ip_act_keyboard, 1, null, false);

        // When the tint preference is true the page uses NodeMode.NORMAL, otherwise NONE;
        // PreferenceDefaults.TINT_BACKGROUND applies when the key is unset. The value is read once
        // here, so a later change needs a new page.
        tintMode = preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", PreferenceDefaults.TINT_BACKGROUND) ? NodeMode.NORMAL : NodeMode.NONE;
        query = "";
    }

    /**
     * Re-runs the search for the stored query through updateQuery, which cancels any search still
     * in flight.
     */
    public final void reloadQuery() {
        updateQuery(query);
    }

    @Override
    public final Style getStyle() {
        // If the flag is set, it is cleared before returning, so only the first Style after it is
        // set requests focus and later calls return false.
        if (shouldRequestFocus) {
            shouldRequestFocus = false;
            return new Style(query, null, true, searchResults, 4);
        } else {
            return new Style(query, null, false, searchResults, 4);
        }
    }

    @Override
    public final void clearSearch() {
        super.clearSearch();
        // The search event is logged only when there was text to clear; the check must come before
        // the query is reset to "".
        if (!TextUtils.isEmpty(query)) {
            AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "search");
        }
        query = "";
    }

    @Override
    public final void onCreateSearch() {
        super.onCreateSearch();
        CoroutineScopeWrapper coroutineScopeWrapper = coroutineScope;
        if (coroutineScopeWrapper == null) coroutineScopeWrapper = null;
        NavigationHost navigationHost = getNavigationHost();
        ActionHandler actionHandler = getActionHandler();
        SearchServices services = this.services;
        ExtensionDataSource extensionDataSource = new ExtensionDataSource(this, coroutineScopeWrapper, navigationHost, actionHandler, services.context, services.database, services.appRepository, services.iconCache, services.shortcutRepository, services.contactRepository, services.settingsRepository, services.notificationRepository, services.widgetRepository, services.preferenceKeys, services.calendarRepository, services.callState, services.mediaRepository, services.webSearchRepository, services.calculator, services.weatherRepository, services.usageTracker, services.featureFlags);
        SharedPreferences sharedPreferences = preferences;
        LayoutSettings layoutSettings = this.layoutSettings;
        // The controller gets the same preferences object it is registered on below, so it sees
        // the page's own settings changes.
        SearchController listener = new SearchController(extensionDataSource, this, layoutSettings, preferenceKeys, sharedPreferences);
        this.prefsListener = listener;
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        SearchController registeredListener = prefsListener;
        if (registeredListener == null) registeredListener = null;
        ProfileSources.addListener(listeners, registeredListener);
    }

    @Override
    public final NodeMode getTintMode() {
        return tintMode;
    }

    @Override
    public final void applyToolbarPadding() {
        SearchController controller = prefsListener;
        if (controller == null) controller = null;

        // The cast assumes the controller's view holder is a SearchViewHolder. The top inset and
        // toolbar padding are added together, so an inset of 24 px plus 16 px padding gives
        // Throttle(40).
        SearchViewHolder viewHolder = (SearchViewHolder) controller.viewHolder;
        int i = viewHolder.topInset;
        int paddingSize = DimenCompat.getDimenPixelSize(viewHolder.context, R.dimen.toolbar_padding_size);

        controller.toolbarInsets = new Throttle(paddingSize + i);
        super.applyToolbarPadding();
    }

    @Override
    public final RenderSpec getKeyboardAction() {
        return keyboardAction;
    }

    public final void performSearch() {
        // This job is not stored in searchJob, so updateQuery does not cancel it.
        CoroutineBuilders.launch(coroutineScope, null, 0, new LauncherSuspendLambda(this, null, 4), 3);
    }

    @Override
    public final void showKeyboardOnEdit(View view) {
        super.showKeyboardOnEdit(view);
        ((AppResourceProvider) host).hintManager.markSeen(UiHint.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
    }

    @Override
    public final Object createItemsAdapter(ImageBuilder imageBuilder) {
        // Ignores imageBuilder and pairs the current items with an empty list.
        return new ItemsUpdate(items, EmptyList.INSTANCE);
    }

    @Override
    public final void unregisterPrefsListener() {
        // Undoes both registrations from onCreateSearch with the same controller before the base
        // class cleans up; the removal assumes listeners is a DefaultProfileSource.
        SearchController controller = prefsListener;
        if (controller == null) controller = null;
        preferences.unregisterOnSharedPreferenceChangeListener(controller);
        SearchController controller2 = prefsListener;
        if (controller2 == null) controller2 = null;
        ((DefaultProfileSource) listeners).listeners.remove(controller2);
        super.unregisterPrefsListener();
    }

    @Override
    public final void setQuery(String query) {
        updateQuery(query);
    }

    @Override
    public final void onQueryRefresh() {
        reloadQuery();
    }

    public final void updateQuery(String query) {
        // The query is stored before the old job is cancelled, so reloadQuery and getStyle always
        // see the newest text. For example, typing "ab" after "a" cancels the "a" search and then
        // launches the "ab" search.
        this.query = query;
        Job job = searchJob;
        if (job != null) {
            job.cancel(null);
        }

        searchJob = CoroutineBuilders.launch(coroutineScope, null, 0, new LauncherSuspendLambda3(this, query, null, 2), 3);
    }
}
