/*
 * Keeps a date string and a time string for the clock in step with the host's current time and the
 * system 12/24-hour setting. The constructor builds the formatters, fills both texts, and
 * subscribes to host ticks, to changes of the system time_12_24 setting and to wallpaper changes.
 * Each tick runs refresh, which recomputes both texts from the host's currentTime and then
 * notifies the calendar listeners held by each workspace observer. The formatter fields stay null
 * until updateFormats runs, so it must run before any formatting call.
 */
package app.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.text.StringsKt;

public final class ClockTextPresenter implements ClockTickListener, ClockTextsCallback, WallpaperListener, FormatPreferences, DateTimeFormatterKey, TimeFormatter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    public final ClockWorkspace workspace;
    public final Context context;
    public final ClockHost host;
    public DateTimeFormatter compactTimeFormat;
    public DateTimeFormatter monthDayFormat;
    public DateTimeFormatter timeFormat;
    public DateTimeFormatter weekDayDateFormat;
    public String dateText;
    public String timeText;
    public boolean is24Hour;

    public ClockTextPresenter(Context context, ClockHost clockHost, WallpaperLoader wallpaperLoader) {
        this.context = context;
        this.host = clockHost;
        this.workspace = new ClockWorkspace();
        Handler handler = new Handler(Looper.getMainLooper());
        SettingsObserver settingsObserver = new SettingsObserver(this, handler);
        // Must come before the two text assignments below, because formatDate reads
        // compactTimeFormat and would throw while that field is still null.
        updateFormats();
        ClockSettings clockSettings = (ClockSettings) clockHost;
        this.dateText = formatDate(clockSettings.currentTime);
        this.timeText = ActionDispatcher.formatDate(this, clockSettings.currentTime);
        // From here on, every host tick reaches onTick and so refresh.
        clockSettings.tickListeners.addListener(this);
        // Observes the system 12/24-hour setting.
        Uri uriFor = Settings.System.getUriFor("time_12_24");
        // The observer was built with a main-looper handler, so its change callbacks are posted to
        // the main thread. Passing true also reports changes to descendant URIs.
        context.getContentResolver().registerContentObserver(uriFor, true, settingsObserver);
        ((WallpaperLoaderImpl) wallpaperLoader).listeners.addListener(this);
    }

    @Override // app.launcher.ClockTickListener
    public final void onTick() {
        refresh();
    }

    /**
     * Formats with compactTimeFormat, which is the time pattern with its am/pm marker and spaces
     * removed. It throws NullPointerException if updateFormats has not run yet.
     */
    public final String formatDate(LocalDateTime localDateTime) {
        DateTimeFormatter dateTimeFormatter = this.compactTimeFormat;
        if (dateTimeFormatter == null) {
            dateTimeFormatter = null;
        }
        return dateTimeFormatter.format(localDateTime);
    }

    /**
     * Turns epoch millis into a local date-time using the offset that the host clock's zone rules
     * give for that instant, so daylight-saving shifts are applied. For example, 0 ms with an
     * offset of +02:00 gives 1970-01-01T02:00, which timeFormat then renders.
     */
    public final String formatTime(long millis) {
        DateTimeFormatter dateTimeFormatter;
        Instant ofEpochMilli = Instant.ofEpochMilli(millis);
        ClockSettings clockSettings = (ClockSettings) this.host;
        ZoneOffset offset = clockSettings.clock.getZone().getRules().getOffset(ofEpochMilli);
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ofEpochMilli.getEpochSecond(), ofEpochMilli.getNano(), offset);
        DateTimeFormatter dateTimeFormatter2 = this.timeFormat;
        if (dateTimeFormatter2 == null) {
            dateTimeFormatter = null;
        } else {
            dateTimeFormatter = dateTimeFormatter2;
        }
        return dateTimeFormatter.format(localDateTime);
    }

    @Override
    public final Object onWallpaperChanged(CallContext callContext) {
        // The formatters are rebuilt before refresh, so the new texts use the current locale and
        // 12/24-hour setting.
        updateFormats();
        refresh();
        return UnitValue.INSTANCE;
    }

    public final void refresh() {
        ClockSettings clockSettings = (ClockSettings) this.host;
        this.dateText = formatDate(clockSettings.currentTime);
        this.timeText = ActionDispatcher.formatDate(this, clockSettings.currentTime);
        ClockWorkspace clockWorkspace = this.workspace;
        ArrayList list = clockWorkspace.listeners;
        // Notified from last to first.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Each observer is cast to InfoCardsPresenter, so an observer of any other type throws
            // ClassCastException here.
            InfoCardsPresenter infoCardsPresenter = (InfoCardsPresenter) ((ClockTextsObserver) list.get(i));
            ArrayList list1 = infoCardsPresenter.calendarListeners.listeners;
            // Walking by index from the end means a listener that removes itself during its
            // callback does not cause another listener to be skipped.
            for (int j = list1.size() - 1; j >= 0; j--) {
                ((CalendarListener) list1.get(j)).onClockTextsChanged();
            }
        }
    }

    public final void updateFormats() {
        // The locale and the 24-hour flag are read again on every call, so a rebuild picks up
        // changes to either one.
        Locale locale = Locale.getDefault();
        is24Hour = DateFormat.is24HourFormat(this.context);
        // The skeleton gives a locale-ordered pattern. For example, "h:mm" in US English becomes
        // "h:mm a".
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, this.is24Hour ? "HH:mm" : "h:mm");
        this.timeFormat = DateTimeFormatter.ofPattern(bestDateTimePattern, locale);
        // Removes every 'a' and every space from the pattern, so "h:mm a" becomes "h:mm".
        this.compactTimeFormat = DateTimeFormatter.ofPattern(StringsKt.replace(StringsKt.replace(bestDateTimePattern, "a", "", false), " ", "", false), locale);
        this.weekDayDateFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale);
        this.monthDayFormat = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale);
    }
}
