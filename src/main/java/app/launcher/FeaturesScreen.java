/*
 * Builds the launcher's Features settings screen in one of two layouts and keeps its toggle rows
 * in step with stored preferences. buildScreen uses a flattened layout with category headers only
 * when the device language is English and the settings store's flattened flag is true; otherwise
 * it builds a shorter layout. While building, it keeps the toggle rows it creates in the pref
 * fields. onSharedPreferenceChanged and refresh later read those fields to re-sync the checked
 * state, and they skip any field still null. Several enabled checks require both a stored boolean
 * and a permission or listener condition, so a row can read off while its stored value is true.
 * The lock screen switch also goes through getState and confirmAndCheck from PreferenceToggle.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Locale;

import de.Maxr1998.modernpreferences.preferences.CategoryHeader;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FeaturesScreen extends SettingsNode implements PreferenceToggle {
    /**
     * Toggle rows kept by buildScreen so later preference changes can re-sync them. Each stays
     * null until a build adds that row, and stays null when the chosen layout or the device leaves
     * the row out. For example, lockScreenPref stays null when neither the lock API nor root is
     * available.
     */
    public TogglePref mediaPlayerPref;
    public TogglePref weatherPref;
    public TogglePref lockScreenPref;
    public TogglePref notificationBatchingPref;
    public TogglePref calendarEventsPref;
    public TogglePref batteryPref;
    public TogglePref usageBreakerPref;
    public TogglePref notificationDotsPref;
    /**
     * Set only by the flattened layout. In the other layout it stays null, and the weather
     * timestamp branch of onSharedPreferenceChanged does nothing.
     */
    public PrefEntry weatherLocationPref;
    /**
     * Cast to NotificationSettings wherever it is read, for the dots flag and for whether the
     * notification listener is allowed.
     */
    public final ItemState featureState;
    public final ScreenHolder screenHolder;
    public final HostState settingsHolder;
    /**
     * Cast to LockScreenInfo wherever it is read. A DeviceInfo of another type would throw
     * ClassCastException in getState, in the lock branch of onSharedPreferenceChanged and in
     * buildScreen.
     */
    public final DeviceInfo deviceInfo;
    public final PageSource pageSource;
    public final PreferenceStore preferenceStore;
    public final StateStore stateStore;
    public final FeedbackRenderer renderer;
    public final NotificationFlags notificationFlags;
    public final FlagSource flagSource;
    public final ModeSource modeSource;
    public final EntryStore entryStore;
    public final StateCache stateCache;
    public final Refresher refresher;
    public final CoroutineScope scope;
    /**
     * Cast to BackupRepository to read whether the usage breaker is enabled.
     */
    public final BackupSource backupSource;
    public final AnimatorHelper fabAnimator;
    public final AccessibilityDisclosure disclosure;
    /**
     * Read once from configHolder at construction. When false, each notification row is added with
     * supportedOnDevice false and the low-RAM unsupported summary.
     */
    public final boolean notificationsSupported;

    public FeaturesScreen(SettingsHost prefHost, ConfigHolder configHolder, ItemState featureState,
            ScreenHolder screenHolder, HostState settingsHolder, DeviceInfo deviceInfo, PageSource pageSource,
            PreferenceStore preferenceStore, StateStore stateStore, FeedbackRenderer renderer,
            NotificationFlags notificationFlags, FlagSource flagSource, ModeSource modeSource,
            EntryStore entryStore, StateCache stateCache, Refresher refresher, CoroutineScope scope,
            BackupSource backupSource, AnimatorHelper fabAnimator, AccessibilityDisclosure disclosure) {
        super(prefHost, "KEY_SCREEN_FEATURE");
        // The settings sheets re-sync the notification dots toggle through this screen.
        if (changeCallback != null) changeCallback.mainRow = this;
        this.featureState = featureState;
        this.screenHolder = screenHolder;
        this.settingsHolder = settingsHolder;
        this.deviceInfo = deviceInfo;
        this.pageSource = pageSource;
        this.preferenceStore = preferenceStore;
        this.stateStore = stateStore;
        this.renderer = renderer;
        this.notificationFlags = notificationFlags;
        this.flagSource = flagSource;
        this.modeSource = modeSource;
        this.entryStore = entryStore;
        this.stateCache = stateCache;
        this.refresher = refresher;
        this.scope = scope;
        this.backupSource = backupSource;
        this.fabAnimator = fabAnimator;
        this.disclosure = disclosure;
        // The support flag is copied here, so a later change in configHolder does not reach rows
        // built afterwards.
        notificationsSupported = configHolder.supported;
    }

    /**
     * The lock screen switch (ActionDispatcher3 body 23): on as LockScreenInfo tells; turning it
     * on asks first when only root can lock the screen.
     */
    @Override
    public Object getState() {
        // The result's first two fields are null. The third is the switch's checked value. The
        // fourth is true when turning the switch on must first ask for something.
        LockScreenInfo info = (LockScreenInfo) deviceInfo;
        // With the platform lock action the lock goes through the quick-lock accessibility service:
        // while it is off, turning the switch on asks too (the disclosure, then its settings).
        return new ToggleState(null, null, info.isLockScreenEnabled(), !info.supportsLockScreenApi
                || dralalio.launcher.accessibility.LockAccessibilityService.current() == null);
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    /**
     * Asks for what the lock needs (the accessibility disclosure, or root); the lock screen switch
     * turns on only when it is given.
     */
    @Override
    public Object confirmAndCheck(kotlin.coroutines.Continuation continuation) {
        // Hands this screen to confirmLockScreen together with the caller's continuation. Whatever
        // that suspending call returns is passed straight back, including a suspension marker.
        return LockScreenConfirmationKt.confirmLockScreen(this, continuation);
    }

    /**
     * Both parts must hold: the stored flag, which reads false when absent, and a granted
     * CalendarSettings status. The calendar events and battery checks use that same granted
     * status.
     */
    public final boolean isWeatherEnabled() {
        return sharedPrefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false)
                && ((CalendarSettings) calendarSettings).getStatus().granted;
    }

    @Override
    public final void refresh() {
        // Only the notification dots row is re-synced here. Its value comes from
        // NotificationSettings, not from a stored key, so it can change without a preference
        // write.
        TogglePref togglePref = this.notificationDotsPref;
        if (togglePref != null) {
            boolean isDotsEnabled = ((NotificationSettings) featureState).isDotsEnabled();
            // setChecked and applyDefaults run only when the shown value differs, so an unchanged
            // row is not redrawn. The return has the same effect as falling through.
            if (togglePref.checked != isDotsEnabled) {
                togglePref.setChecked(isDotsEnabled);
                togglePref.applyDefaults();
                return;
            }
        }
    }

    /**
     * True only when the stored flag is on (by default, as home reads it) and the listener is allowed. Without
     * listener access, the media player toggle reads as off whatever was stored.
     */
    public final boolean isMediaPlayerEnabled() {
        // Unlike the other stored feature flags here, this one reads true when the key has never
        // been written.
        return sharedPrefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
                && ((NotificationSettings) featureState).isListenerAllowed();
    }

    public final boolean isCalendarEventsEnabled() {
        return sharedPrefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                && ((CalendarSettings) calendarSettings).getStatus().granted;
    }

    public final boolean isBatteryEnabled() {
        return sharedPrefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false)
                && ((CalendarSettings) calendarSettings).getStatus().granted;
    }

    @Override
    public final String getPreferenceKey() {
        return "pref_screen_features";
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key, which Android sends when the preferences are cleared, matches no case and
        // changes nothing.
        if (str != null) {
            switch (str) {
                // Every case follows one pattern. It takes the row kept at build time, stops if
                // that row was never built, and recomputes the effective value from its real
                // source rather than the written boolean. It writes the row only when the value
                // differs. Each case ends with either break or return, and both leave the method.
                case "dralalio.launcher.key.ENABLE_USAGE_BREAKER":
                    {
                        TogglePref pref = this.usageBreakerPref;
                        if (pref == null) {
                            break;
                        }
                        // The value comes from BackupRepository, not from the stored key that
                        // fired this change.
                        boolean enabled = ((BackupRepository) backupSource).isUsageBreakerEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        break;
                    }
                case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                    {
                        TogglePref pref = this.calendarEventsPref;
                        if (pref == null) {
                            break;
                        }
                        // Includes the calendar permission. Example: if the stored flag is written
                        // true while the status is not granted, the row stays unchecked.
                        boolean enabled = isCalendarEventsEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.NOTIFICATION_DOTS":
                    {
                        TogglePref pref = this.notificationDotsPref;
                        if (pref == null) {
                            break;
                        }
                        // The dots value comes from NotificationSettings, the same source refresh
                        // uses.
                        boolean enabled = ((NotificationSettings) featureState).isDotsEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.SHOW_MEDIA_PLAYER":
                    {
                        TogglePref pref = mediaPlayerPref;
                        if (pref == null) {
                            break;
                        }
                        boolean enabled = isMediaPlayerEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED":
                    {
                        TogglePref pref = this.notificationBatchingPref;
                        if (pref == null) {
                            break;
                        }
                        // This key's stored value is not read. The row follows whether a running
                        // listener has a batcher and whether listener access is allowed.
                        boolean isNotificationBatchingEnabled = isNotificationBatchingEnabled();
                        if (pref.checked == isNotificationBatchingEnabled) {
                            break;
                        }
                        pref.setChecked(isNotificationBatchingEnabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.SHOW_BATTERY":
                    {
                        TogglePref pref = this.batteryPref;
                        if (pref == null) {
                            break;
                        }
                        boolean enabled = isBatteryEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED":
                    {
                        TogglePref pref = this.lockScreenPref;
                        if (pref == null) {
                            break;
                        }
                        // The lock screen toggle mirrors LockScreenInfo: the value just written,
                        // where the device can lock.
                        boolean lockScreenEnabled = ((LockScreenInfo) deviceInfo).isLockScreenEnabled();
                        if (pref.checked == lockScreenEnabled) {
                            break;
                        }
                        pref.setChecked(lockScreenEnabled);
                        pref.applyDefaults();
                        return;
                    }
                case "dralalio.launcher.key.WEATHER_ENABLED":
                    {
                        TogglePref pref = weatherPref;
                        if (pref == null) {
                            break;
                        }
                        // Example: the stored weather flag is true but the calendar status is not
                        // granted, so enabled is false and an unchecked row is left as it is.
                        boolean enabled = isWeatherEnabled();
                        if (pref.checked == enabled) {
                            break;
                        }
                        pref.setChecked(enabled);
                        pref.applyDefaults();
                        return;
                    }
                // Fires when the weather settings write their timestamp key, and refreshes the
                // Location row's summary.
                case WeatherSettingsImpl.KEY_TIMESTAMP:
                    {
                        // The Location row names the place just stored, or its notice again.
                        PrefEntry pref = weatherLocationPref;
                        if (pref == null) {
                            break;
                        }
                        // The weather settings are looked up from Koin each time rather than kept
                        // in a field.
                        pref.summaryText = WeatherLocationDialog.summary((WeatherSettings) org.koin.java.KoinJavaComponent.get(WeatherSettings.class));
                        // -1 clears the resource summary while text is present. A null text falls
                        // back to the notice resource. buildScreen sets the notice only in the
                        // null case and never writes -1.
                        pref.summaryRes = pref.summaryText == null ? R.string.weather_location_notice : -1;
                        pref.applyDefaults();
                        return;
                    }
                default:
                    break;
            }
        }
    }

    public final boolean isNotificationBatchingEnabled() {
        // current() can return null when no listener instance is running. The row then reads off
        // even if access is allowed.
        NotificationListener listener = NotificationListener.current();
        return (listener != null ? listener.batcher : null) != null
                && ((NotificationSettings) featureState).isListenerAllowed();
    }

    @Override
    public final PreferenceScreen buildScreen(SettingsActivity parent, PrefGroup prefGroup) {
        boolean flattened;
        // Only an English default locale can reach the flattened layout. Any other language builds
        // the shorter layout whatever the stored flag says.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            Boolean bool = settingsStore.getBoolean("use_flattened_feature_settings");
            // A missing value counts as false.
            flattened = bool != null ? bool.booleanValue() : false;
        } else {
            flattened = false;
        }
        DeviceInfo info = deviceInfo;
        SharedPreferences preferences = sharedPrefs;
        HostState hostState = settingsHolder;
        String key = screenKey;
        boolean supported = notificationsSupported;
        Context context = this.context;
        // Flattened layout groups the features into categories on a single screen
        if (flattened) {
            // The group is keyed by this node's screen key and attached under the prefGroup passed
            // in.
            PrefGroup group = new PrefGroup(prefGroup, key);
            group.titleRes = R.string.pref_category_productivity;
            group.summaryRes = R.string.pref_category_productivity_summary;
            group.iconRes = R.drawable.ic_ip_act_star;
            group.showTitle = false;
            CategoryHeader categoryHeader = new CategoryHeader("KEY_FEATURES_CATEGORY_INSTANT_ACCESS");
            categoryHeader.setTitleRes(R.string.pref_category_instant_access);
            group.add(categoryHeader);
            // The dots toggle is added only when DeviceBrandChecker reports no support. Otherwise
            // notificationDotsPref stays null and refresh does nothing.
            if (!DeviceBrandChecker.isSupported()) {
                TogglePref togglePref = new TogglePref("dralalio.launcher.key.NOTIFICATION_DOTS");
                togglePref.initialValue = false;
                togglePref.titleRes = R.string.pref_notification_previews_title_v2;
                // Example: with notificationsSupported false, the row shows the low-RAM text and
                // is marked unsupported.
                togglePref.summaryRes = supported ? R.string.pref_notification_previews_summary_v2
                        : R.string.pref_notifications_unsupported_low_ram;
                togglePref.supportedOnDevice = supported;
                togglePref.applyDefaults();
                togglePref.iconRes = R.drawable.ic_ip_act_message;
                togglePref.onChange = new SectionHandler(this, 4);
                group.add(togglePref);
                notificationDotsPref = togglePref;
            }
            PrefEntry prefEntry = new PrefEntry("KEY_CALENDAR_AGENDA");
            prefEntry.titleRes = R.string.pref_calendar_agenda_title;
            prefEntry.summaryRes = R.string.pref_calendar_agenda_summary;
            prefEntry.iconRes = R.drawable.ic_ip_act_calendar;
            prefEntry.onClick = new NavigateHandler(this, 4);
            group.add(prefEntry);
            TogglePref togglePref2 = new TogglePref("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED");
            togglePref2.titleRes = R.string.pref_calendar_home_events_title_v2;
            togglePref2.summaryRes = R.string.pref_calendar_home_events_summary_v2;
            togglePref2.iconRes = R.drawable.ic_ip_act_event;
            // Starts from the effective value, so a stored true without the calendar permission is
            // shown unchecked.
            togglePref2.initialValue = isCalendarEventsEnabled();
            togglePref2.onChange = new ChangeHandler(this, 4);
            group.add(togglePref2);
            calendarEventsPref = togglePref2;
            // Keyed KEY_WEATHER, not the stored weather flag key. Its shown state is set here from
            // isWeatherEnabled and re-synced later through weatherPref.
            TogglePref togglePref3 = new TogglePref("KEY_WEATHER");
            togglePref3.titleRes = R.string.pref_weather_title_v2;
            togglePref3.summaryRes = R.string.pref_weather_summary_v2;
            togglePref3.initialValue = isWeatherEnabled();
            togglePref3.iconRes = R.drawable.ic_ip_cat_weather;
            togglePref3.onChange = new ValueHandler(this, 4);
            group.add(togglePref3);
            weatherPref = togglePref3;
            // The weather's location (the weather settings' "Location"): opens the manual location sheet.
            PrefEntry weatherLocation = new PrefEntry("KEY_WEATHER_LOCATION");
            weatherLocation.titleRes = R.string.weather_location;
            weatherLocation.summaryText = WeatherLocationDialog.summary((WeatherSettings) org.koin.java.KoinJavaComponent.get(WeatherSettings.class));
            // summaryRes is set only when there is no place text, so a stored place keeps its text
            // summary.
            if (weatherLocation.summaryText == null) weatherLocation.summaryRes = R.string.weather_location_notice;
            weatherLocation.iconRes = R.drawable.ic_ip_cat_weather;
            weatherLocation.onClick = new FeatureHandler(this, 6);
            group.add(weatherLocation);
            weatherLocationPref = weatherLocation;
            TogglePref togglePref4 = new TogglePref("dralalio.launcher.key.SHOW_MEDIA_PLAYER");
            togglePref4.titleRes = R.string.pref_media_player_title_v2;
            togglePref4.summaryRes = R.string.pref_media_player_summary_v2;
            togglePref4.iconRes = R.drawable.ic_ip_cat_video_player;
            togglePref4.initialValue = isMediaPlayerEnabled();
            togglePref4.onChange = new ClickHandler(this, 4);
            group.add(togglePref4);
            mediaPlayerPref = togglePref4;
            PrefEntry prefEntry2 = new PrefEntry("KEY_EDIT_MEDIA");
            // The title text is resolved against the hosting activity rather than given as a
            // resource id.
            prefEntry2.titleText = resolveTitle(R.string.category_music_v2, parent);
            prefEntry2.summaryRes = R.string.pref_music_apps_summary;
            prefEntry2.iconRes = R.drawable.ic_ip_cat_music;
            prefEntry2.onClick = new SectionHandler(this, 5);
            group.add(prefEntry2);
            HomeFragment homeFragment = hostState.homeFragment;
            // The hearing-aid toggle is shown if the media section has seen a hearing aid, or if
            // the user has ever stored a value for it, so an existing choice stays visible. A null
            // homeFragment counts as no hearing aid seen.
            if ((homeFragment != null && homeFragment.mediaController.getHearingAidDetected())
                    || preferences.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")) {
                TogglePref togglePref5 = new TogglePref("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
                togglePref5.titleRes = R.string.music_apps_use_hearing_aids;
                togglePref5.summaryRes = R.string.pref_music_apps_use_hearing_aids_summary;
                togglePref5.iconRes = R.drawable.ic_ip_cat_music;
                togglePref5.initialValue = true;
                group.add(togglePref5);
            }
            CategoryHeader categoryHeader2 = new CategoryHeader("KEY_FEATURES_CATEGORY_DIGITAL_WELLBEING");
            categoryHeader2.setTitleRes(R.string.pref_category_digital_wellbeing);
            group.add(categoryHeader2);
            // No initialValue is set here, unlike the calendar and media rows. Its later state
            // comes through usageBreakerPref.
            if (FeatureFlags.usageBreakerEnabled) {
                TogglePref togglePref6 = new TogglePref("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
                togglePref6.titleText = resolveTitle(R.string.usage_breaker, parent);
                togglePref6.summaryRes = R.string.pref_usage_breaker_summary;
                togglePref6.iconRes = R.drawable.ic_ip_act_timer;
                togglePref6.onChange = new ValueHandler(this, 3);
                group.add(togglePref6);
                usageBreakerPref = togglePref6;
            }
            // Requires no brand support and the notifications feature flag. The remote setting
            // must also not be exactly FALSE, so a missing value of null still lets the row
            // appear.
            if (!DeviceBrandChecker.isSupported() && FeatureFlags.notificationsEnabled
                    && !Intrinsics.areEqual(settingsStore.get("allow_notification_summary"), Boolean.FALSE)) {
                NotificationListener notificationListener = NotificationListener.current();
                NotificationBatcher batcher;
                if (notificationListener != null) {
                    batcher = notificationListener.batcher;
                } else {
                    batcher = null;
                }
                // The summary gets the next arrival text appended with a middot, when a batcher
                // exists and reports one. For example, "<summary> · <next arrival>".
                String nextArrivalText = batcher != null ? batcher.nextArrivalText() : null;
                // Chooses among three summaries. An unsupported device gets the low-RAM text.
                // Otherwise the base summary is joined to the next arrival text when there is one,
                // and shown alone when there is none.
                String string = !supported ? context.getString(R.string.pref_notifications_unsupported_low_ram)
                        : nextArrivalText != null
                        ? DimenCompat.formatString(context, R.string.concatenation_middot, 0,
                        R.string.pref_notification_summary_summary, nextArrivalText, null, 18)
                        : context.getString(R.string.pref_notification_summary_summary);
                TogglePref togglePref7 = new TogglePref("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED");
                togglePref7.iconRes = R.drawable.ic_ip_act_inbox;
                togglePref7.titleRes = R.string.notification_summary;
                togglePref7.summaryText = string;
                togglePref7.supportedOnDevice = supported;
                // applyDefaults runs after the summary and support flag are set. initialValue is
                // assigned only afterwards, from the listener and batcher state.
                togglePref7.applyDefaults();
                togglePref7.initialValue = isNotificationBatchingEnabled();
                togglePref7.onChange = new ClickHandler(this, 3);
                group.add(togglePref7);
                notificationBatchingPref = togglePref7;
            }
            CategoryHeader categoryHeader3 = new CategoryHeader("KEY_FEATURES_CATEGORY_APP_ORGANIZATION");
            categoryHeader3.setTitleRes(R.string.pref_category_app_organization);
            group.add(categoryHeader3);
            PrefEntry prefEntry3 = new PrefEntry("KEY_HIDDEN_APPS");
            prefEntry3.titleRes = R.string.pref_hide_apps_title;
            prefEntry3.summaryRes = R.string.pref_hide_apps_summary;
            prefEntry3.iconRes = R.drawable.ic_ip_act_eye_crossed;
            prefEntry3.onClick = new ValueHandler(this, 0);
            // prefEntry3 is not added by a separate group.add, so addAndCreate is where it enters
            // the group. The entry it returns becomes the next row.
            PrefEntry prefEntry4 = PrefEntries.addAndCreate(group, prefEntry3, "KEY_POP_UPS_EXPLANATION");
            prefEntry4.titleRes = R.string.pref_folders_title;
            prefEntry4.summaryRes = R.string.pref_folders_summary;
            prefEntry4.iconRes = R.drawable.ic_ip_act_folder;
            prefEntry4.onClick = new ClickHandler(this, 0);
            group.add(prefEntry4);
            // The two app-list toggles get onClick handlers rather than onChange. Both read true
            // when never stored.
            TogglePref togglePref8 = new TogglePref("dralalio.launcher.key.SHOW_MOST_USED_APPS");
            togglePref8.initialValue = true;
            togglePref8.titleRes = R.string.pref_show_most_used;
            togglePref8.summaryRes = R.string.pref_show_most_used_summary_v2;
            togglePref8.iconRes = R.drawable.ic_unthemed_suggestion;
            togglePref8.onClick = new SectionHandler(this, 1);
            group.add(togglePref8);
            TogglePref togglePref9 = new TogglePref("dralalio.launcher.key.SMART_SORT");
            togglePref9.initialValue = true;
            togglePref9.titleRes = R.string.pref_smart_sort;
            togglePref9.summaryRes = R.string.pref_smart_sort_summary_v3;
            togglePref9.iconRes = R.drawable.ic_ip_act_timer;
            togglePref9.onClick = new NavigateHandler(this, 1);
            group.add(togglePref9);
            CategoryHeader categoryHeader4 = new CategoryHeader("KEY_FEATURES_CATEGORY_SMART_SEARCH");
            categoryHeader4.setTitleRes(R.string.pref_category_smart_search);
            group.add(categoryHeader4);
            PrefEntry prefEntry5 = new PrefEntry("KEY_SEARCH");
            prefEntry5.titleRes = R.string.pref_category_smart_search;
            prefEntry5.summaryRes = R.string.pref_smart_search_summary;
            prefEntry5.iconRes = R.drawable.ic_ip_act_search;
            prefEntry5.onClick = new ChangeHandler(this, 5);
            group.add(prefEntry5);
            CategoryHeader categoryHeader5 = new CategoryHeader("KEY_FEATURES_CATEGORY_SHORTCUTS_GESTURES");
            categoryHeader5.setTitleRes(R.string.pref_category_shortcuts_gestures);
            group.add(categoryHeader5);
            TogglePref togglePref10 = new TogglePref("dralalio.launcher.key.GOOGLE_BUTTON");
            togglePref10.titleRes = R.string.niagara_button;
            togglePref10.summaryRes = R.string.pref_niagara_button_summary_v2;
            togglePref10.iconRes = R.drawable.ic_ip_act_niagara_button;
            // The handler is built from a number alone and is not given this screen.
            togglePref10.onChange = new IndexedPrefHandler(19);
            group.add(togglePref10);
            LockScreenInfo lockScreenInfo = (LockScreenInfo) info;
            // The lock row appears only when the device has the lock API or root.
            if (lockScreenInfo.supportsLockScreenApi || lockScreenInfo.hasRoot) {
                TogglePref togglePref11 = new TogglePref("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
                togglePref11.titleText = resolveTitle(R.string.pref_lock_screen_implementation_title_v2, parent);
                String string2 = context.getString(R.string.pref_lock_screen_implementation_summary_v2);
                // With the API, the plain summary is used. With root only, the root-required text
                // is placed before it, as "<root required> · <summary>".
                togglePref11.summaryText = lockScreenInfo.supportsLockScreenApi ? string2
                        : DimenCompat.formatString(context, R.string.concatenation_middot, R.string.root_required, 0,
                        null, string2, 12);
                togglePref11.iconRes = R.drawable.ic_ip_act_power_settings;
                togglePref11.onChange = new NavigateHandler(this, 5);
                group.add(togglePref11);
                lockScreenPref = togglePref11;
            }
            CategoryHeader categoryHeader6 = new CategoryHeader("KEY_FEATURES_CATEGORY_ADVANCED");
            categoryHeader6.setTitleRes(R.string.pref_advanced);
            group.add(categoryHeader6);
            PrefEntry prefEntry6 = new PrefEntry("KEY_WIDGETS");
            prefEntry6.titleRes = R.string.pref_custom_widget_add;
            prefEntry6.iconRes = R.drawable.ic_ip_act_widget;
            prefEntry6.onClick = new SectionHandler(this, 0);
            PrefEntry prefEntry7 = PrefEntries.addAndCreate(group, prefEntry6, "KEY_MOVE_HOME_WIDGET");
            prefEntry7.titleRes = R.string.pref_move_home_widget;
            prefEntry7.iconRes = R.drawable.ic_ip_act_arrows_vertical;
            prefEntry7.onClick = new NavigateHandler(this, 0);
            group.add(prefEntry7);
            TogglePref togglePref12 = new TogglePref("dralalio.launcher.key.SHOW_BATTERY");
            // The battery row hides its summary. Its initial value includes the same granted check
            // as weather.
            togglePref12.showSummary = false;
            togglePref12.initialValue = isBatteryEnabled();
            togglePref12.titleRes = R.string.pref_show_battery;
            togglePref12.iconRes = R.drawable.ic_ip_act_battery_high;
            togglePref12.onChange = new ChangeHandler(this, 0);
            group.add(togglePref12);
            batteryPref = togglePref12;
            // Exactly one of the two rows is added. Tablets get the two-column layout toggle, and
            // other devices get the home screen rotation toggle.
            if (parent.getResources().getBoolean(R.bool.is_tablet)) {
                TogglePref togglePref13 = new TogglePref("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
                togglePref13.initialValue = true;
                togglePref13.titleRes = R.string.pref_large_screen_two_column_layout_title_v2;
                togglePref13.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
                togglePref13.iconRes = R.drawable.ic_ip_act_two_colums;
                togglePref13.onChange = new IndexedPrefHandler(19);
                group.add(togglePref13);
            } else {
                TogglePref togglePref14 = new TogglePref("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
                togglePref14.initialValue = false;
                togglePref14.titleRes = R.string.pref_allow_home_screen_rotation;
                togglePref14.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
                togglePref14.iconRes = R.drawable.ic_ip_act_autorotate;
                group.add(togglePref14);
            }
            TogglePref togglePref15 = new TogglePref("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
            togglePref15.initialValue = true;
            togglePref15.titleRes = R.string.pref_allow_haptic_feedback;
            togglePref15.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
            // Separate summaries are given for the off and on states.
            togglePref15.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
            togglePref15.iconRes = R.drawable.ic_ip_act_vibrate;
            togglePref15.onChange = new HapticHandler(this, 0);
            group.add(togglePref15);
            // The built screen is attached to the parent group and also returned.
            PreferenceScreen build = group.build();
            prefGroup.add(build);
            return build;
        }
        // Shorter layout, with fewer categories and without the calendar, weather and media player
        // rows.
        PrefGroup group2 = new PrefGroup(prefGroup, key);
        group2.titleRes = R.string.pref_category_features;
        group2.summaryRes = R.string.pref_category_features_summary_v2;
        group2.iconRes = R.drawable.ic_ip_act_star;
        group2.showTitle = false;
        PrefEntry prefEntry8 = new PrefEntry("KEY_SCREEN_AT_A_GLANCE");
        prefEntry8.titleRes = R.string.pref_category_home_widget;
        prefEntry8.summaryRes = R.string.pref_category_home_widget_summary_v2;
        prefEntry8.iconRes = R.drawable.ic_ip_act_at_a_glance;
        prefEntry8.onClick = new ChangeHandler(this, 1);
        group2.add(prefEntry8);
        // With brand support, neither notification row is added. Otherwise the notification
        // settings entry is added when the feature flag and remote setting allow it, and the dots
        // toggle is added when they do not.
        if (!DeviceBrandChecker.isSupported()) {
            if (FeatureFlags.notificationsEnabled
                    && !Intrinsics.areEqual(settingsStore.get("allow_notification_summary"), Boolean.FALSE)) {
                PrefEntry prefEntry9 = new PrefEntry("KEY_NOTIFICATION_INTEGRATION");
                prefEntry9.iconRes = R.drawable.ic_ip_act_message;
                prefEntry9.titleRes = R.string.notifications;
                // A supported device keeps the entry's default summary. Only the unsupported case
                // gets the low-RAM text.
                if (!supported) {
                    prefEntry9.summaryRes = R.string.pref_notifications_unsupported_low_ram;
                }
                prefEntry9.supportedOnDevice = supported;
                prefEntry9.applyDefaults();
                prefEntry9.onClick = new ValueHandler(this, 1);
                group2.add(prefEntry9);
            } else {
                TogglePref togglePref16 = new TogglePref("dralalio.launcher.key.NOTIFICATION_DOTS");
                togglePref16.initialValue = false;
                togglePref16.titleRes = R.string.pref_notification_previews;
                togglePref16.summaryRes = supported ? R.string.notification_onboarding_title
                        : R.string.pref_notifications_unsupported_low_ram;
                togglePref16.supportedOnDevice = supported;
                togglePref16.applyDefaults();
                togglePref16.iconRes = R.drawable.ic_ip_act_message;
                togglePref16.onChange = new ValueHandler(this, 2);
                group2.add(togglePref16);
                notificationDotsPref = togglePref16;
            }
        }
        PrefEntry prefEntry10 = new PrefEntry("KEY_HIDDEN_APPS");
        prefEntry10.titleRes = R.string.category_blacklist;
        prefEntry10.summaryRes = R.string.hide_apps_optimize_app_list;
        prefEntry10.iconRes = R.drawable.ic_ip_act_eye_crossed;
        prefEntry10.onClick = new ClickHandler(this, 2);
        // As in the flattened layout, the hidden apps entry enters the group through addAndCreate,
        // and the media entry is the row it returns.
        PrefEntry prefEntry11 = PrefEntries.addAndCreate(group2, prefEntry10, "KEY_EDIT_MEDIA");
        prefEntry11.titleText = resolveTitle(R.string.category_music_v2, parent);
        prefEntry11.summaryRes = R.string.music_apps_preference_summary;
        prefEntry11.iconRes = R.drawable.ic_ip_cat_music;
        prefEntry11.onClick = new SectionHandler(this, 3);
        group2.add(prefEntry11);
        HomeFragment homeFragment2 = hostState.homeFragment;
        // Same visibility rule, and same null handling, as the flattened layout's hearing-aid
        // toggle.
        if ((homeFragment2 != null && homeFragment2.mediaController.getHearingAidDetected())
                || preferences.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")) {
            TogglePref togglePref17 = new TogglePref("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
            togglePref17.titleRes = R.string.music_apps_use_hearing_aids;
            // The compact hearing-aid row has no icon and uses a different summary from the
            // flattened one.
            togglePref17.summaryRes = R.string.music_apps_use_hearing_aids_summary;
            togglePref17.initialValue = true;
            group2.add(togglePref17);
        }
        if (FeatureFlags.usageBreakerEnabled) {
            TogglePref togglePref18 = new TogglePref("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
            togglePref18.titleText = resolveTitle(R.string.usage_breaker, parent);
            togglePref18.summaryRes = R.string.usage_breaker_description;
            togglePref18.iconRes = R.drawable.ic_ip_act_timer;
            togglePref18.onChange = new NavigateHandler(this, 3);
            group2.add(togglePref18);
            // The usage breaker row is kept for re-sync as in the flattened layout, with a
            // different change handler.
            usageBreakerPref = togglePref18;
        }
        CategoryHeader categoryHeader7 = new CategoryHeader("KEY_FEATURES_CATEGORY_TIPS");
        categoryHeader7.setTitleRes(R.string.pref_category_power_users);
        group2.add(categoryHeader7);
        PrefEntry prefEntry12 = new PrefEntry("KEY_POP_UPS_EXPLANATION");
        prefEntry12.titleRes = R.string.pop_up_explanation_title;
        prefEntry12.iconRes = R.drawable.ic_ip_act_pop_up;
        prefEntry12.onClick = new ChangeHandler(this, 3);
        // The pop-ups entry is added through addAndCreate, and the search entry is the row it
        // returns.
        PrefEntry prefEntry13 = PrefEntries.addAndCreate(group2, prefEntry12, "KEY_SEARCH");
        prefEntry13.titleRes = R.string.pref_category_search;
        prefEntry13.iconRes = R.drawable.ic_ip_act_search;
        prefEntry13.onClick = new ClickHandler(this, 1);
        group2.add(prefEntry13);
        TogglePref togglePref19 = new TogglePref("dralalio.launcher.key.GOOGLE_BUTTON");
        togglePref19.titleRes = R.string.pref_niagara_button_title;
        togglePref19.summaryRes = R.string.pref_niagara_button_summary;
        togglePref19.iconRes = R.drawable.ic_ip_act_niagara_button;
        togglePref19.onChange = new IndexedPrefHandler(19);
        group2.add(togglePref19);
        LockScreenInfo lockScreenInfo2 = (LockScreenInfo) info;
        // The lock row uses the same API-or-root condition and the same summary rule as the
        // flattened layout.
        if (lockScreenInfo2.supportsLockScreenApi || lockScreenInfo2.hasRoot) {
            TogglePref togglePref20 = new TogglePref("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
            togglePref20.titleText = resolveTitle(R.string.pref_lock_screen_implementation, parent);
            String string3 = context.getString(R.string.pref_lock_screen_implementation_summary);
            togglePref20.summaryText = lockScreenInfo2.supportsLockScreenApi ? string3
                    : DimenCompat.formatString(context, R.string.concatenation_middot, R.string.root_required, 0,
                    null, string3, 12);
            togglePref20.iconRes = R.drawable.ic_ip_act_power_settings;
            ActionDispatcher3 dispatcher = new ActionDispatcher3(23, this);
            // Only this layout wraps the lock switch's change in GuardedChangeHandler with a
            // dispatcher holding this screen. The flattened layout gives the switch a
            // NavigateHandler.
            togglePref20.onChange = new GuardedChangeHandler(3, this, dispatcher);
            group2.add(togglePref20);
            lockScreenPref = togglePref20;
        }
        CategoryHeader categoryHeader8 = new CategoryHeader("KEY_FEATURES_CATEGORY_ADVANCED");
        categoryHeader8.setTitleRes(R.string.pref_advanced);
        group2.add(categoryHeader8);
        TogglePref togglePref21 = new TogglePref("dralalio.launcher.key.SHOW_MOST_USED_APPS");
        togglePref21.initialValue = true;
        togglePref21.titleRes = R.string.pref_show_most_used;
        togglePref21.summaryRes = R.string.app_options_suggestions_add_summary_v2;
        togglePref21.onClick = new SectionHandler(this, 2);
        group2.add(togglePref21);
        TogglePref togglePref22 = new TogglePref("dralalio.launcher.key.SMART_SORT");
        togglePref22.initialValue = true;
        togglePref22.titleRes = R.string.pref_smart_sort;
        togglePref22.summaryRes = R.string.pref_smart_sort_summary_v2;
        togglePref22.onClick = new NavigateHandler(this, 2);
        group2.add(togglePref22);
        if (parent.getResources().getBoolean(R.bool.is_tablet)) {
            TogglePref togglePref23 = new TogglePref("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
            togglePref23.initialValue = true;
            togglePref23.titleRes = R.string.pref_large_screen_two_column_layout;
            togglePref23.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
            // The flattened layout's two-column toggle uses IndexedPrefHandler instead.
            togglePref23.onChange = new LayoutChangeHandler();
            group2.add(togglePref23);
        } else {
            TogglePref togglePref24 = new TogglePref("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
            togglePref24.initialValue = false;
            togglePref24.titleRes = R.string.pref_allow_home_screen_rotation;
            togglePref24.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
            group2.add(togglePref24);
        }
        TogglePref togglePref25 = new TogglePref("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
        togglePref25.initialValue = true;
        togglePref25.titleRes = R.string.pref_allow_haptic_feedback;
        togglePref25.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
        togglePref25.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
        togglePref25.onChange = new HapticHandler(this, 1);
        group2.add(togglePref25);
        // Gesture navigation explainer is shown when forced remotely or when the device needs it
        if (Intrinsics.areEqual(settingsStore.get("force_show_gesture_navigation_explainer"), Boolean.TRUE)
                || FeatureFlags.gestureNavigationEnabled && !FeatureFlags.nativeGestureNavigation) {
            PrefEntry prefEntry14 = new PrefEntry("KEY_GESTURE_NAVIGATION");
            prefEntry14.titleRes = R.string.dialog_gesture_navigation_title;
            prefEntry14.onClick = new ChangeHandler(this, 2);
            group2.add(prefEntry14);
        }
        // As in the flattened layout, the built screen is attached under prefGroup and returned.
        PreferenceScreen build2 = group2.build();
        prefGroup.add(build2);
        return build2;
    }
}
