package app.launcher;

import java.util.List;

import kotlin.Unit;

/**
 * Runs when the calendar filter sheet closes: a confirmed sheet stores the checked calendar ids
 * (the list the sheet's tiles edit) as the filter's selection; a cancelled one changes nothing.
 */
public final class CalendarFilterDismissAction implements Callback {
    public final CalendarFilterResult result;
    public final CalendarFilterModel model;
    public final List<?> ids;
    public final int kind;

    public CalendarFilterDismissAction(CalendarFilterResult result, CalendarFilterModel model, List<?> ids, int kind) {
        this.result = result;
        this.model = model;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        if (result.confirmed) {
            model.selection.set(new SelectedIds(ids));
            // the cards that show the events read them again
            ((CalendarRepository) org.koin.java.KoinJavaComponent.get(CalendarRepository.class)).notifyChanged();
        }
        return Unit.INSTANCE;
    }
}
