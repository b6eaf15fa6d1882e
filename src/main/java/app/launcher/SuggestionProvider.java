package app.launcher;

/** Suggests apps from the smart list. */
public final class SuggestionProvider {
    public final Object smartlistManager;

    public SuggestionProvider(Object smartlistManager) {
        this.smartlistManager = smartlistManager;
    }
}
