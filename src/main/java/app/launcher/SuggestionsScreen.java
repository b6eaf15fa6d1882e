package app.launcher;

/** The screen that lists the web search suggestion engines. */
public interface SuggestionsScreen {
    /** Turns the web search suggestions on or off (the sheet's "allow" button turns them on). */
    void setSuggestionsEnabled(boolean enabled);

    /** Makes the engine with that index (0 Kagi, 1 Perplexity) the source of the suggestions. */
    void selectSuggestionsEngine(int engine);
}
