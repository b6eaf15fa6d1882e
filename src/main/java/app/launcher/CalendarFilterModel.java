package app.launcher;

/** The calendar filter setting: which calendars' events the launcher shows. */
public final class CalendarFilterModel {
    public final SelectionStore selection;

    public CalendarFilterModel(SelectionStore selection) {
        this.selection = selection;
    }
}
