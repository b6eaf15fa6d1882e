package app.launcher;

/** Null-safe comparisons. */
public final class MatchUtils {
    public static boolean equalsChecked(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
