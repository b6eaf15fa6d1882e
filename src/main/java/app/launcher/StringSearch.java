package app.launcher;

import kotlin.text.StringsKt;

/** Finding a string in a text; in defaults a set bit means the matching argument takes its default value. */
public final class StringSearch {
    private StringSearch() {
    }

    /**
     * Where other first occurs in text from startIndex, or -1; bit 2 of defaults: from the start, bit
     * 4: case counts.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }
}
