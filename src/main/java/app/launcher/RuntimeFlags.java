package app.launcher;

/** Switches read while the container is filled. */
public final class RuntimeFlags {
    /** Whether the search plugin is bound as a direct single instead of through the registrar. */
    public static boolean isEnabled;

    private RuntimeFlags() {
    }
}
