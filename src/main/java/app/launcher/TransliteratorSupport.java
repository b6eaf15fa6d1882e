package app.launcher;

import android.icu.text.Transliterator;

import java.util.Enumeration;

/** The platform's ICU transliterators (android.icu, public from API 29). */
public final class TransliteratorSupport {
    private TransliteratorSupport() {
    }

    /** The ids of the transliterators the platform has. */
    public static Enumeration<String> getAvailableIds() {
        return Transliterator.getAvailableIDs();
    }

    /** The transliterator of the id; a compound id joins several with "; ". */
    public static Transliterator create(String id) {
        return Transliterator.getInstance(id);
    }
}
