package app.launcher;

/** What the home widget's items may show: their pro items need the licence (getCalendarState().enabled). */
public final class DefaultWidgetStore {
    public final CalendarSettings licence;

    public DefaultWidgetStore(CalendarSettings licence) {
        this.licence = licence;
    }

    public CalendarSettings getCalendarState() {
        return licence.getState();
    }
}
