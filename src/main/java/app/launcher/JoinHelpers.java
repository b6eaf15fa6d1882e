package app.launcher;

import kotlin.jvm.functions.Function1;

/** Joins items into one text. */
public final class JoinHelpers {
    /** The items, each through transform when one is given, separated by ", ". */
    public static String addStrings(Iterable items, int defaults, CharSequence separator, Function1 transform) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator != null ? separator : ", ");
            }
            builder.append(transform != null ? transform.invoke(item) : item);
        }
        return builder.toString();
    }
}
