package app.launcher;

import android.content.SharedPreferences;

/** Controls the info cards of the home screen. The constructor only keeps references. */
public class InfoCardsController {
    public final SharedPreferences sharedPreferences;
    public final ProfileSource profileSource;
    public final ClockHost clockHost;
    public final DateTimeFormatterKey dateTimeFormatterKey;
    public final InfoCardSource infoCardSource;
    public final InfoCardStore infoCardStore;
    public final InfoCardLayout infoCardLayout;
    public final InfoCardScheduler infoCardScheduler;
    public final HostState hostState;
    public final InfoCardTracker infoCardTracker;

    public InfoCardsController(SharedPreferences sharedPreferences, ProfileSource profileSource, ClockHost clockHost, DateTimeFormatterKey dateTimeFormatterKey, InfoCardSource infoCardSource, InfoCardStore infoCardStore, InfoCardLayout infoCardLayout, InfoCardScheduler infoCardScheduler, HostState hostState, InfoCardTracker infoCardTracker) {
        this.sharedPreferences = sharedPreferences;
        this.profileSource = profileSource;
        this.clockHost = clockHost;
        this.dateTimeFormatterKey = dateTimeFormatterKey;
        this.infoCardSource = infoCardSource;
        this.infoCardStore = infoCardStore;
        this.infoCardLayout = infoCardLayout;
        this.infoCardScheduler = infoCardScheduler;
        this.hostState = hostState;
        this.infoCardTracker = infoCardTracker;
    }
}
