package app.launcher;

import android.util.Log;

/** A log tag with the lowest level that is written. */
public final class LogTag {
    public final String tag;
    public final int minLevel;

    public LogTag(String tag, int minLevel) {
        this.tag = tag;
        this.minLevel = minLevel;
    }

    public boolean isLoggable(int level) {
        return level >= minLevel && Log.isLoggable(tag, level);
    }
}
