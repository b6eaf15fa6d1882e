package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The calendar filter's OK button: marks the answer confirmed and closes the sheet. */
public final class CalendarFilterConfirmAction implements Callback {
    public final CalendarFilterResult result;
    public final DialogScope dialog;
    public final CalendarFilterModel model;

    public CalendarFilterConfirmAction(CalendarFilterResult result, DialogScope dialog, CalendarFilterModel model, Continuation continuation) {
        this.result = result;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        result.confirmed = true;
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
