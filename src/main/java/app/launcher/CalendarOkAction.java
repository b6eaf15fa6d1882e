package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The calendar agenda tip sheet's OK button: the tip counts as seen in the cards' preferences and
 * the sheet closes (its dismiss handler tells the owner). The preference key is chosen here; the
 * tree names none.
 */
public final class CalendarOkAction implements Function1 {
    public static final String KEY_TIP_SEEN = "calendar_agenda_launch_tip_seen";
    public final CalendarDialogAction owner;
    public final InfoCardsPresenter presenter;
    public final int kind;

    public CalendarOkAction(CalendarDialogAction owner, InfoCardsPresenter presenter, Continuation continuation, int kind) {
        this.owner = owner;
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        presenter.preferences.edit().putBoolean(KEY_TIP_SEEN, true).apply();
        ((DialogScope) scope).dismiss();
        return Unit.INSTANCE;
    }
}
