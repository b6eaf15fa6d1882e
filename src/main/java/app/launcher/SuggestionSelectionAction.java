package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The "continue" button of a web suggestions engine's info sheet: makes that engine (0 Kagi,
 * 1 Perplexity) the one the screen's suggestions come from.
 */
public final class SuggestionSelectionAction implements Callback {
    public final SuggestionsScreen screen;
    public final int engine;

    public SuggestionSelectionAction(SuggestionsScreen screen, Continuation continuation, int engine) {
        this.screen = screen;
        this.engine = engine;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        this.screen.selectSuggestionsEngine(this.engine);
        return Unit.INSTANCE;
    }
}
