package app.launcher;

/** Told when its settings row is clicked. */
public interface SettingsRowListener {
    void onRowClicked();
}
