package app.launcher;

import android.view.HapticFeedbackConstants;

/**
 * What a click or a change of an entry of the features screen does, by the entry's key; index
 * tells the entry's place among the handlers of one kind. A toggle's own value is stored once this
 * accepts it (answers true).
 */
public class FeatureHandler implements PrefEntry.Action {
    public final FeaturesScreen screen;
    public final int index;

    public FeatureHandler(FeaturesScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        boolean checked = pref instanceof TogglePref && ((TogglePref) pref).checked;
        switch (pref.key) {
            case "KEY_WEATHER":
                // The toggle's key is not the stored flag's, which the screen watches; the switch
                // takes the value only as the weather now is (off without the licence, even when the
                // flag was stored on before and its write tells the screen nothing).
                screen.sharedPrefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", checked).apply();
                return ((TogglePref) pref).checked == screen.isWeatherEnabled();
            case "KEY_WEATHER_LOCATION":
                WeatherLocationDialog.show(holder.itemView.getContext(),
                        (WeatherSettings) org.koin.java.KoinJavaComponent.get(WeatherSettings.class));
                return true;
            case "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK":
                if (checked) holder.itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                return true;
            case "dralalio.launcher.key.ENABLE_USAGE_BREAKER":
                // Turning the breaker on goes through its setup sheet (the leisure apps, and the
                // enable buttons the licence allows), which stores the switch; off is stored at once.
                if (!checked) return true;
                UsageBreaker.showSetup((android.view.ContextThemeWrapper) holder.itemView.getContext());
                return false;
            case "dralalio.launcher.key.SHOW_MEDIA_PLAYER":
            case "dralalio.launcher.key.NOTIFICATION_DOTS":
                // The previews (and the media controls) need notification access: without it, turning them
                // on asks for it (the notification onboarding, whose switch stores the previews).
                if (!checked || ((NotificationSettings) screen.featureState).isListenerAllowed()) return true;
                ((ReportSink) screen.changeCallback.host).post(new OnboardingDialogAction(new SettingsState(screen.featureState), 1));
                return false;
            case "KEY_NOTIFICATION_INTEGRATION":
                // The notifications sheet (SettingsPageBuilder page 3, title "Notifications"): the
                // previews (dots) and notification summary switches.
                ((ReportSink) screen.changeCallback.host).post(new SettingsPageBuilder(screen.changeCallback, 3));
                return true;
            case "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED":
                // The flattened layout's summary switch: the summary's own sheet switches it (its
                // enable buttons, or the notification access it asks for), as the notifications sheet's does.
                screen.changeCallback.applyChanges();
                return false;
            case "KEY_SCREEN_AT_A_GLANCE":
                // The home widget sheet, compact as the settings show it (with its hint line).
                ((ReportSink) screen.changeCallback.host).post(new HomeWidgetPreferences(true, screen.changeCallback));
                return true;
            case "KEY_HIDDEN_APPS":
                // The hidden apps screen (its explanation first, until the hide apps step is done).
                new HideAppsScreen((ReportSink) screen.changeCallback.host,
                        (OnboardingManager) org.koin.java.KoinJavaComponent.get(OnboardingManager.class),
                        (HiddenAppsStore) org.koin.java.KoinJavaComponent.get(HiddenAppsStore.class),
                        (AppListUpdater) org.koin.java.KoinJavaComponent.get(AppListUpdater.class)).show();
                return true;
            case "KEY_EDIT_MEDIA":
                // The music apps' list: the notification summary's "choose apps" list, for the media group.
                new NotificationAppsChooser(screen.changeCallback, null,
                        ((GroupProvider) org.koin.java.KoinJavaComponent.get(GroupProvider.class)).getMediaGroup()).invoke(null, null);
                return true;
            case "KEY_SEARCH":
                // The search settings sheet (SearchActions).
                ((ReportSink) screen.changeCallback.host).post(new SearchActions(screen.sharedPrefs, (ReportSink) screen.changeCallback.host,
                        (FabAppearance) org.koin.java.KoinJavaComponent.get(FabAppearance.class),
                        (AppListRepository) org.koin.java.KoinJavaComponent.get(AppListRepository.class)));
                return true;
            case "KEY_CALENDAR_AGENDA":
                // The flattened layout's agenda entry: the agenda sheet (SettingsPageBuilder page 2,
                // title "Agenda" as the entry's).
                ((ReportSink) screen.changeCallback.host).post(new SettingsPageBuilder(screen.changeCallback, 2));
                return true;
            case "KEY_WIDGETS":
            case "KEY_MOVE_HOME_WIDGET":
                // The flattened layout's widget entries do what the home widget sheet's items of the same keys do.
                new WidgetAction(screen.changeCallback, false, "KEY_WIDGETS".equals(pref.key) ? 0 : 1).invoke(null, null);
                return true;
            case "KEY_GESTURE_NAVIGATION":
                // The gesture navigation sheet, as the gesture navigation tip's button shows it (ActionDispatcher 17).
                ((ReportSink) screen.changeCallback.host).post(new ActionDispatcher((OnboardingManager) org.koin.java.KoinJavaComponent.get(OnboardingManager.class), 17));
                return true;
            case "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED":
                // The flattened layout's lock switch asks for what the lock needs first, as the nested
                // layout's does (GuardedChangeHandler with ActionDispatcher3 23).
                return !checked || !Boolean.FALSE.equals(new ActionDispatcher3(23, screen).invoke(true));
            case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                // Turned on, it asks for calendar access while the card waits on it, as the calendar
                // sheet's events switch does (SettingsToggleAction 6).
                if (checked) SettingsToggleAction.askCalendarAccess(screen.changeCallback);
                return true;
            default:
                return true;
        }
    }
}
