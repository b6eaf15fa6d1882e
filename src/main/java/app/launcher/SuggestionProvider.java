package app.launcher;

/** Suggests apps from the smart list. */
public final class SuggestionProvider {
    public static final Companion Companion = new Companion();

    public final Object smartlistManager;

    public SuggestionProvider(Object smartlistManager) {
        this.smartlistManager = smartlistManager;
    }

    /** Holds the suggestion list's defaults (the built-in package list is in the task that reads it). */
    public static final class Companion {
    }
}
