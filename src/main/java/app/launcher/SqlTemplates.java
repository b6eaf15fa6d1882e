package app.launcher;

import kotlin.text.StringsKt;

/** Helpers for the SQL and message texts written as indented blocks in the code. */
public final class SqlTemplates {
    private SqlTemplates() {
    }

    /** The text without its common indent and its blank first and last lines (Kotlin's trimIndent). */
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
