package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Runs one presenter step, chosen by kind: 2 recomputes the info state and tells its listeners.
 */
public final class PresenterCallback implements Function0 {
    public final int kind;
    public final InfoCardsPresenter presenter;

    public PresenterCallback(int kind, InfoCardsPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            presenter.updateState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
