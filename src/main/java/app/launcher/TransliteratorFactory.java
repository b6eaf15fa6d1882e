package app.launcher;

/**
 * Makes the search's transliterators; its companion's functions are TransliteratorSupport's
 * (the ids the platform has, and the transliterator of an id).
 */
public final class TransliteratorFactory {
    public static final Companion Companion = new Companion();

    private TransliteratorFactory() {
    }

    /** The companion object; its functions stand in TransliteratorSupport. */
    public static final class Companion {
        private Companion() {
        }
    }
}
