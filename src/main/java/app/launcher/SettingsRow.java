package app.launcher;

/** A row of a settings list; a click on it goes to its listener (SwitchedFunction case 18). */
public final class SettingsRow {
    public final Object listener;

    public SettingsRow(Object listener) {
        this.listener = listener;
    }
}
