package app.launcher;

import java.util.List;

/**
 * The web search suggestions sheet's state (SwitchAction 26): the engines offered
 * (suggestionSelectorState.options) and the stored id of the chosen one (selectedIndex).
 */
public final class SuggestionsState {
    public final PrefHolder selectedIndex;
    public final Selector suggestionSelectorState;

    public SuggestionsState(PrefHolder selectedIndex, List<UrlTemplate> options) {
        this.selectedIndex = selectedIndex;
        this.suggestionSelectorState = new Selector(options);
    }

    public static final class Selector {
        public final List<UrlTemplate> options;

        public Selector(List<UrlTemplate> options) {
            this.options = options;
        }
    }
}
