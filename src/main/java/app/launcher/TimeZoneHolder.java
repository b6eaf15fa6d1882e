package app.launcher;

import java.util.TimeZone;

/** The time zone of HTTP dates. */
public final class TimeZoneHolder {
    public static final TimeZone DEFAULT = TimeZone.getTimeZone("GMT");
}
