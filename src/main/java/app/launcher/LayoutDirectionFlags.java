package app.launcher;

/** Whether the launcher is laid out right to left; the home screen sets it from its configuration. */
public final class LayoutDirectionFlags {
    public static boolean isRtl;

    private LayoutDirectionFlags() {
    }
}
