package app.launcher;

/** Values in density-independent units. */
public final class Units {
    private Units() {
    }

    /** value, already divided by the display density, as a dp value. */
    public static float dp(float value) {
        return value;
    }
}
