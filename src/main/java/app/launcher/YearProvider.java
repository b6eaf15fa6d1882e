package app.launcher;

import java.util.Calendar;

/** The current calendar year, in the device's time zone. */
public final class YearProvider {
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
