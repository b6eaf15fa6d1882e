/*
 * Abstract base for one settings entry, registered as a listener on the shared preferences for
 * every key. The constructor copies collaborators from a dependencies object, creates its own
 * scope from the parent scope, and registers itself as a listener. Subclasses supply the key and
 * the preference view, and may expose nested entries through getChildren. release undoes this in
 * reverse: it unregisters the listener, releases every child, then cancels the scope.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import b.ContextKeys;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Iterator;
import java.util.List;

public abstract class BasePreference implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final CoroutineScopeWrapper preferenceHolder;
    public final Context context;
    public final SharedPreferences sharedPrefs;
    public final ProfileSource featureFlags;
    public final AppDrawer rootKey;
    public final SettingsStore releaseCallback;
    public final SettingsCoordinator changeCallback;
    public final CollectorHost attachCallback;
    public final String prefKey;

    /**
     * Registration happens last, after every field is assigned; from then on, changes to any key
     * in sharedPrefs reach onSharedPreferenceChanged.
     */
    public BasePreference(PreferenceDependencies dependencies, String key) {
        prefKey = key;
        preferenceHolder = LazyFactory.create(dependencies.parentScope);
        context = dependencies.context;
        sharedPrefs = dependencies.sharedPrefs;
        featureFlags = dependencies.featureFlags;
        rootKey = dependencies.rootKey;
        releaseCallback = dependencies.releaseCallback;
        changeCallback = dependencies.changeCallback;
        attachCallback = dependencies.attachCallback;
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * No children by default. release walks this list and treats each element as a BasePreference,
     * so overrides must return only such entries.
     */
    public List getChildren() {
        return EmptyList.INSTANCE;
    }

    public abstract PreferenceScreen createPreference(SettingsActivity context, PrefGroup parent);

    /**
     * Subclasses may override this to return a different screen for the activity and root.
     */
    public SettingsScreen createSettingsView(SettingsActivity activity, OnboardingScreenContext root) {
        return new SettingsScreen(activity, root, 12);
    }

    public void onBind() {
    }

    /**
     * Called for changes to any key in sharedPrefs, not just prefKey, so overrides must filter by
     * key themselves.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    // Prefixes the title with the pro icon when the pro badge is enabled.
    public final CharSequence getProTitle(int textResId, SettingsActivity context) {
        String title = context.getString(textResId);
        // featureFlags is cast to CalendarSettings, so any other implementation throws
        // ClassCastException here. With the badge off, the plain string is returned.
        if (!((CalendarSettings) featureFlags).showProBadge) return title;
        SpannableStringBuilder sb = new SpannableStringBuilder();

        Drawable proIcon = context.getDrawable(R.drawable.ic_ip_act_niagara_pro);
        // Tints the icon with the theme's thin primary color so it matches the current theme.
        proIcon.setTint(ThemeColors.resolveColor(context, R.attr.primaryColorThin, null, 6));

        // The icon span goes in before the title, so the icon leads the text.
        SpanHelpers.appendSpan(sb, new IconSpan(proIcon, 1.8f, false));
        sb.append(title);
        return sb;
    }

    /**
     * Idempotence is not guarded; each entry is expected to be released once, and parents release
     * their children recursively.
     */
    public final void release() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(this);
        Iterator<BasePreference> it = getChildren().iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        // The scope is cancelled only after all children are released.
        ContextKeys.cancelScope(preferenceHolder, null);
    }

    /**
     * Separate from prefKey, which the constructor stores as given.
     */
    public abstract String getKey();
}
