/*
 * Shows an onboarding step where the user picks favorite apps, under a fixed header of a category
 * title, a description and a recommendation line. The base page is built from the favorites and
 * apps collections of the shared settings and keeps the user's picks in selectedItems. Continuing
 * with nothing picked hands an action to the host instead of moving on. Otherwise a settings
 * shortcut may be appended, the base continue runs, and saveFavorites then commits the pending
 * session held in scheduler's flow.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;
import java.util.Locale;

public final class FavoritesOnboardingPage extends OnboardingPage {

    public final List items;
    public final OnboardingSessionHolder scheduler;
    public final ItemFactory itemFactory;
    public final SettingsStore prefs;

    public FavoritesOnboardingPage(
            OnboardingSessionHolder scheduler,
            ItemFactory itemFactory,
            SettingsStore prefs,
            ScopeContext scopeContext,
            AnalyticsTracker tracker,
            OnboardingCallback listener) {
        // The settings object is cast to AppSettings2 to reach its favorites and apps collections;
        // a settings object of another type fails here with ClassCastException.
        super(
                ((AppSettings2) scopeContext.settings).favorites,
                ((AppSettings2) scopeContext.settings).apps,
                scopeContext,
                tracker,
                listener,
                28);
        this.scheduler = scheduler;
        this.itemFactory = itemFactory;
        this.prefs = prefs;

        CategoryItem categoryItem = new CategoryItem(context, R.string.edit_favorites_screen_title, 0, null, null, 60);
        ListingItem descriptionItem = ListingItemHost.create(this.item, R.string.favorites_description_v2, null, 4, 0, null, 0, R.drawable.ic_ip_act_star, null, true, null, 0L, null, 7610);
        ClassifierMode classifierMode = StringClassifier.DEFAULT;
        // The recommendation text is run through StringHelpers.normalize before it becomes the
        // item's label, whereas the description is passed by resource id.
        ListingItem recommendedItem = ListingItemHost.create(this.item, 0, 
                StringHelpers.normalize(context.getString(R.string.eight_favorites_recommended_long_v3)).toString(),
                4, 0, null, 0, R.drawable.ic_ip_act_check_circle, null, true, null, 0L, null, 7609);

        // The list is mutable and getItems returns this same instance, so callers share it.
        this.items = CollectionFactory.mutableListOf(new ViewType[]{categoryItem, descriptionItem, recommendedItem});
    }

    @Override
    public final Style getSubtitle() {
        // The subtitle joins a plural count of selected apps and the short recommendation with a
        // middle-dot string; with 3 selected, the plural form for 3 is chosen and 3 fills it.
        int size = this.selectedItems.size();
        String string = this.context.getString(
                R.string.concatenation_middot,
                this.context.getResources().getQuantityString(
                        R.plurals.select_apps,
                        size,
                        Integer.valueOf(size)),
                this.context.getText(R.string.eight_favorites_recommended_short));
        return new Style(string, 0x1, false, null, 26);
    }

    @Override
    public final boolean isAvailable() {
        // While scheduler holds a value the page is hidden; without one the base class decides.
        if (scheduler.hasValue()) {
            return false;
        } else {
            return super.isAvailable();
        }
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final void onContinue(View view) {
        // With no app picked the page does not advance and runs ActionDispatcher3 through the host
        // instead.
        if (this.selectedItems.size() == 0) {
            ActionDispatcher3 action = new ActionDispatcher3(2, this);
            ActionRunner.run(this.host, action);
        } else {
            // The shortcut is added before super.onContinue so it is already in selectedItems when
            // the base class handles the continue; saving comes last.
            this.addSettingsShortcut();
            super.onContinue(view);
            this.saveFavorites();
        }
    }

    public final void addSettingsShortcut() {
        if (scheduler.hasValue()) {
            Boolean enabled = prefs.getBoolean("onboarding_add_settings_shortcut_to_favorites");

            // A missing preference counts as false, so the shortcut is added only when it is
            // stored as true.
            if ((enabled != null) ? enabled.booleanValue() : false) {
                ShortcutAction2 settingsShortcut = itemFactory.createItem(21);
                List currentItems = this.selectedItems;
                currentItems.add(settingsShortcut);
            }
        }
    }

    public final void saveFavorites() {
        ThemeStore3 flow = scheduler.flow;
        // With no pending session there is nothing to save, and the flow is left untouched.
        OnboardingSession value = (OnboardingSession) flow.getValue();
        if (value == null) {
            return;
        }

        HostState viewModel = value.hostState;
        HostSnapshot snapshot = viewModel.current;
        viewModel.dispatch(new HostUpdate(snapshot.payload));

        // Only for a first-time onboarding: logs the favorites count under "value", adds a second
        // event for English locales, and stores the changelog version and boot state keys.
        if (!value.onboarded) {
            int size = ((AppSettings2) value.settings).favorites.entries.size();
            Bundle bundle = new Bundle();
            bundle.putInt("value", size);
            AnalyticsEvent.Companion.getClass();
            Analytics.logEvent("added_to_favorites", bundle);
            LanguageSupport.Companion.getClass();

            if ("en".equals(Locale.getDefault().getLanguage())) {
                Analytics.logEvent("added_to_favorites_english", bundle);
            }

            SharedPreferences.Editor edit = value.preferences.edit();
            edit.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1614);
            edit.putInt("dralalio.launcher.key.BOOT_STATE", 1);
            edit.apply();
        }
        
        // The job receives the session object directly, so clearing the flow right after does not
        // take the session away from it.
        CoroutineBuilders.launch(value.scope, null, 0, new SessionJob(value, null, 1), 3);
        flow.post(null);
    }
}
