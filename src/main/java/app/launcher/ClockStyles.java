package app.launcher;

import common.ClockStyleValue;

/** Helpers for the clock styles. */
public final class ClockStyles {
    private ClockStyles() {
    }

    /** Names an analog clock's int style as its value wrapper prints it. */
    public static String describe(int style) {
        return ClockStyleValue.toString(style);
    }
}
