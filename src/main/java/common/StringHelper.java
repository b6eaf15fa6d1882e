package common;

/** Finishes the toString() texts that a builder has started. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends the last value and the closing character, and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Starts a toString() text: the prefix, the first value and the next field's label. */
    public static StringBuilder builder(long value, String prefix, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }
}
