package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * The current time to the minute. It moves on with the system's time tick and with time, time
 * zone or language changes, then tells the tick listeners.
 */
public final class ClockSettings extends BroadcastReceiver implements ClockHost {
    public final SettingsStore.Listeners tickListeners = new SettingsStore.Listeners();
    public Clock clock = Clock.systemDefaultZone();
    public LocalDateTime currentTime = now();

    public ClockSettings(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        context.getApplicationContext().registerReceiver(this, filter);
    }

    public final LocalDateTime now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.MINUTES);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A zone change needs a new clock, or the time keeps the old zone's offset.
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            clock = Clock.systemDefaultZone();
        }
        // A language change: the wallpaper loader tells its listeners, whose formats follow the
        // language (the date and time formatter, ClockTextPresenter.onWallpaperChanged).
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            ((WallpaperWorker) org.koin.java.KoinJavaComponent.get(WallpaperLoader.class)).notifyAsync();
        }
        currentTime = now();
        for (Object listener : tickListeners.listeners) {
            ((ClockTickListener) listener).onTick();
        }
    }
}
