package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The next calendar event at a glance. It reloads on every clock tick and calendar change; while
 * the calendar permission is missing it waits on that requirement.
 */
public final class CalendarCard implements CardUpdateListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final InfoCardsPresenter presenter;
    public final Context context;
    public final SharedPreferences preferences;
    public final PermissionChecker permissions;
    public final TimeSource clock;
    public final CalendarRepository calendarSource;
    public final Requirements requirements;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final DateTimeTexts dateTimeTexts;
    public final DemoMode demoMode;
    public final ContentObserver observer;
    public EventInfo nextEvent;
    /** Whether the observer is registered: the provider takes it only from an app that may read the calendar. */
    public boolean observing;

    public CalendarCard(InfoCardsPresenter presenter, Context context, SharedPreferences preferences, PermissionChecker permissions,
            TimeSource clock, CalendarRepository calendarSource, Requirements requirements, CoroutineScope scope,
            CoroutineDispatcher dispatcher, DateTimeTexts dateTimeTexts, DemoMode demoMode) {
        this.presenter = presenter;
        this.context = context;
        this.preferences = preferences;
        this.permissions = permissions;
        this.clock = clock;
        this.calendarSource = calendarSource;
        this.requirements = requirements;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.dateTimeTexts = dateTimeTexts;
        this.demoMode = demoMode;
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                CalendarCard.this.onChanged();
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(this);
        permissions.listeners.add(this);
        ((TickingTimeSource) clock).listeners.add(this);
        calendarSource.listeners.add(this);
        onChanged();
    }

    /** Reloads the next event and tells the presenter when it changed. */
    @Override
    public final void onChanged() {
        if (!preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)) {
            requirements.unregister(Requirement.GRANT_CALENDAR_PERMISSION, this);
            setNextEvent(null);
            return;
        }
        if (!permissions.isGranted("android.permission.READ_CALENDAR")) {
            requirements.register(Requirement.GRANT_CALENDAR_PERMISSION, this);
            setNextEvent(null);
            return;
        }
        requirements.unregister(Requirement.GRANT_CALENDAR_PERMISSION, this);
        if (!observing) {
            observing = true;
            context.getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, observer);
        }
        setNextEvent(calendarSource.nextEvent(clock.lastCheckTime()));
    }

    private void setNextEvent(EventInfo event) {
        if (event == null ? nextEvent != null : !event.equals(nextEvent)) {
            nextEvent = event;
            presenter.updateState();
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED".equals(key)) {
            onChanged();
        }
    }
}
