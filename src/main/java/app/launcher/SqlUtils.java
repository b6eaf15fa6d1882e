package app.launcher;

/** Helpers for building SQL text. */
public final class SqlUtils {
    private SqlUtils() {
    }

    /** Appends count comma-separated "?" placeholders, for an IN (...) list. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
