package app.launcher;

import android.content.Context;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

/**
 * The theme switcher's owner (the debug "Theme switcher" sheet): the app context its entries are
 * named in, how it stamps a theme's creation time, and what a long press on an entry opens.
 */
public abstract class ThemeHistory {
    /** A theme's creation time as the switcher shows it, in the zone read once at start. */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    public final Context appContext;

    public ThemeHistory(Context appContext) {
        this.appContext = appContext;
    }

    /** Opens the report of one saved theme (to inspect or delete it), among all saved themes. */
    public abstract void inspect(SizeKey theme, Collection<SizeKey> allThemes);
}
