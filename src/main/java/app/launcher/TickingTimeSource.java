package app.launcher;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * The time as of the last clock tick (each minute); the cards that follow the clock are told on
 * every tick.
 */
public class TickingTimeSource implements TimeSource {
    public LocalDateTime now = LocalDateTime.now();
    public final ArrayList<CardUpdateListener> listeners = new ArrayList<>();

    public final void tick(LocalDateTime time) {
        now = time;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onChanged();
        }
    }

    /** The time of the last tick, in milliseconds since the epoch. */
    @Override
    public long lastCheckTime() {
        return now.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
