package app.launcher;

/** The screen that lists the web search suggestion engines. */
public interface SuggestionsScreen {
}
