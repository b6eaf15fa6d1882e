package app.launcher;

import android.Manifest;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

/**
 * A switch of the settings sheets that SettingsPageBuilder fills; kind names the preference it
 * turns on or off: 0 batch silent notifications, 1 keep conversations out of the batch, 2 and 5
 * show the date (the agenda sheet and the home widget sheet), 3 notification previews (dots),
 * 4 the notification summary (its own sheet), 6 calendar events at home, 7 weather and 8 battery on the home widget. Given a Boolean it stores that value,
 * otherwise it flips the stored one.
 */
public final class SettingsToggleAction implements Callback {
    private static final String[] KEYS = {
            "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS",
            "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH",
            "dralalio.launcher.key.SHOW_CALENDAR",
            "dralalio.launcher.key.NOTIFICATION_DOTS",
            "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED",
            "dralalio.launcher.key.SHOW_CALENDAR",
            "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
            "dralalio.launcher.key.WEATHER_ENABLED",
            "dralalio.launcher.key.SHOW_BATTERY",
    };
    /** The value each preference has before the user first sets it, as the sheets read it. */
    private static final boolean[] DEFAULTS = {false, true, true, false, false, true, false, false, false};

    public final SettingsCoordinator coordinator;
    public final int kind;

    public SettingsToggleAction(SettingsCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object checked) {
        SharedPreferences preferences = coordinator.preferences;
        String key = KEYS[kind];
        boolean value = checked instanceof Boolean ? (Boolean) checked : !preferences.getBoolean(key, DEFAULTS[kind]);
        // The previews need notification access: without it, turning them on asks for it (the
        // notification onboarding, whose switch stores them).
        if (kind == 3 && value && !((NotificationSettings) coordinator.itemState).isListenerAllowed()) {
            ((ReportSink) coordinator.host).post(new OnboardingDialogAction(new SettingsState(coordinator.itemState), 1));
            return UnitValue.INSTANCE;
        }
        // The summary is switched in its own sheet (SettingsAction 4: applyChanges), by its enable
        // buttons or, without notification access, after the access it asks for.
        if (kind == 4) {
            coordinator.applyChanges();
            return UnitValue.INSTANCE;
        }
        ActionDispatcher.putBooleanPref(preferences, key, value);
        // A card turned on waits on what the user still has to do (its Requirements): calendar
        // access is asked for at once, and the location entry opens once the weather card found no
        // place.
        if (kind == 6 && value) askCalendarAccess(coordinator);
        if (kind == 7) {
            WeatherCard weather = ((InfoCardsPresenter) KoinJavaComponent.get(InfoCardsPresenter.class)).weatherCard;
            if (weather != null) {
                weather.job.job.invokeOnCompletion(cause -> {
                    if (weather.requirements.isPending(Requirement.ENTER_LOCATION)) {
                        ((ReportSink) coordinator.host).post(dialog -> WeatherLocationDialog.fill((DialogScope) dialog, (WeatherSettings) KoinJavaComponent.get(WeatherSettings.class)));
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
        // The calendar sheet is shown again, its events switch as now stored (SettingsAction 6).
        if (kind == 6) coordinator.listPanel.reload();
        return UnitValue.INSTANCE;
    }

    /** Asks for calendar access while the calendar card (made once the events switch is stored) waits on it. */
    static void askCalendarAccess(SettingsCoordinator coordinator) {
        Utils.post(coordinator.scope, (scope, continuation) -> {
            CalendarCard calendar = ((InfoCardsPresenter) KoinJavaComponent.get(InfoCardsPresenter.class)).calendarCard;
            return calendar != null && calendar.requirements.isPending(Requirement.GRANT_CALENDAR_PERMISSION)
                    ? coordinator.permissionHost.requestPermission(Manifest.permission.READ_CALENDAR, (Continuation) continuation) : null;
        });
    }
}
