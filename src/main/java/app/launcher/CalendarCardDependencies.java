package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/** What a calendar card is built from. */
public final class CalendarCardDependencies {
    public final Context context;
    public final SharedPreferences preferences;
    public final PermissionChecker permissions;
    public final TimeSource timeSource;
    public final CalendarRepository calendarRepository;
    public final Requirements requirements;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final DateTimeTexts dateTimeTexts;
    public final DemoMode demoMode;

    public CalendarCardDependencies(Context context, SharedPreferences preferences, PermissionChecker permissions, TimeSource timeSource,
            CalendarRepository calendarRepository, Requirements requirements, CoroutineScope scope, CoroutineDispatcher dispatcher,
            DateTimeTexts dateTimeTexts, DemoMode demoMode) {
        this.context = context;
        this.preferences = preferences;
        this.permissions = permissions;
        this.timeSource = timeSource;
        this.calendarRepository = calendarRepository;
        this.requirements = requirements;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.dateTimeTexts = dateTimeTexts;
        this.demoMode = demoMode;
    }
}
