package app.launcher;

import kotlin.text.StringsKt;

/** Checks on strings. */
public final class StringChecks {
    /** True for an empty string or one of whitespace only. */
    public static boolean isBlank(String value) {
        return StringsKt.isBlank(value);
    }
}
