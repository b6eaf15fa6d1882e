package app.launcher;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.concurrent.CopyOnWriteArrayList;

/** The time format that the system's 12/24-hour setting asks for; listeners hear of a change. */
public final class FormatPreferences {
    public final Context context;
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    public boolean use24HourFormat;
    public String timePattern;

    public FormatPreferences(Context context) {
        this.context = context;
        updateFormats();
    }

    /** Reads the system setting again. */
    public final void updateFormats() {
        use24HourFormat = DateFormat.is24HourFormat(context);
        timePattern = use24HourFormat ? "HH:mm" : "h:mm";
    }

    /** Tells every listener that the formats may have changed. */
    public final void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
