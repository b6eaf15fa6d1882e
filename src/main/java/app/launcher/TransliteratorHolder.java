package app.launcher;

import android.icu.text.Transliterator;

/** The transliterator that turns labels of the user's scripts into plain lower-case Latin for search. */
public final class TransliteratorHolder {
    public Transliterator transliterator;

    public final String transliterate(String text) {
        return transliterator == null ? text : transliterator.transliterate(text);
    }
}
