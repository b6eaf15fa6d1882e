package app.launcher;

/**
 * Joins the text of each part, in order, the way a Kotlin string template does.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
