package app.launcher;

/** Stands in for the transliterator while transliteration is off: it leaves text as it is. */
public final class Disabled {
    public final String transliterate(String text) {
        return text;
    }
}
