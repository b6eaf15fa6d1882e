package app.launcher;

/** Helpers for colour values. */
public final class ColorHelpers {
    private ColorHelpers() {
    }

    /** The colour as text, e.g. #FF336699. */
    public static String describe(int color) {
        return String.format("#%08X", color);
    }
}
