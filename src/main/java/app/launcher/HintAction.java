package app.launcher;

import kotlin.jvm.functions.Function2;

/** A hint's follow-up on the main thread; kind 12 takes the shown hint away and refreshes the cards. */
public final class HintAction implements Function2 {
    public final int kind;
    public final HintManager hints;
    public final InfoCardsPresenter presenter;

    public HintAction(int kind, HintManager hints, InfoCardsPresenter presenter) {
        this.kind = kind;
        this.hints = hints;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 12) {
            hints.visible.setValue(null);
            presenter.updateState();
        }
        return UnitValue.INSTANCE;
    }
}
