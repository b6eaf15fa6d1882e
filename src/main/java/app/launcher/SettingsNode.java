package app.launcher;

import dralalio.launcher.settings.SettingsActivity;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * A settings screen in the settings tree: it adds its own preference screen to its parent's group
 * and lists its child screens. A subclass overrides buildPreferenceScreen or buildScreen; each
 * falls back on the other.
 */
public abstract class SettingsNode extends BasePreference {
    public final String key;
    public final ProfileSource settings;
    public final Object offerSource;
    public final String screenKey;
    public final SettingsStore settingsStore;
    public final ProfileSource calendarSettings;

    public SettingsNode(SettingsHost host, String key) {
        super(host, key);
        this.key = key;
        this.settings = host.featureFlags;
        this.offerSource = host.offerSource;
        this.screenKey = key;
        this.settingsStore = host.releaseCallback;
        this.calendarSettings = host.featureFlags;
    }

    public String getPreferenceKey() {
        return key;
    }

    public String getSubtitle() {
        return null;
    }

    public List getItems() {
        return EmptyList.INSTANCE;
    }

    public SettingsScreen createSettingsPage(SettingsActivity activity, OnboardingScreenContext root) {
        return new SettingsScreen(activity, root, 12);
    }

    public PreferenceScreen buildPreferenceScreen(SettingsActivity activity, PrefGroup parent) {
        return buildScreen(activity, parent);
    }

    public PreferenceScreen buildScreen(SettingsActivity activity, PrefGroup parent) {
        return buildPreferenceScreen(activity, parent);
    }

    @Override
    public final PreferenceScreen createPreference(SettingsActivity activity, PrefGroup parent) {
        return buildPreferenceScreen(activity, parent);
    }

    @Override
    public final SettingsScreen createSettingsView(SettingsActivity activity, OnboardingScreenContext root) {
        return createSettingsPage(activity, root);
    }

    @Override
    public final List getChildren() {
        return getItems();
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Brings the shown values in line with state that changes outside the preferences (as the
     * settings screen comes back, SettingsActivity.onStart): its child screens' too.
     */
    public void refresh() {
        for (Object child : getItems()) {
            ((SettingsNode) child).refresh();
        }
    }

    public final CharSequence resolveTitle(int textResId, SettingsActivity activity) {
        return getProTitle(textResId, activity);
    }
}
