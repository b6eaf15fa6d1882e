package app.launcher;

import kotlin.text.StringsKt;

/**
 * Small string tests shared by the list filters and parsers.
 */
public final class DefaultValues {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /** The decimal int that text spells, or null when it spells none. */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
