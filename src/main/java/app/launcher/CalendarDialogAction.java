package app.launcher;

/** The calendar agenda tip sheet's owner: told when the sheet is dismissed. */
public interface CalendarDialogAction {
    void onDismiss();
}
