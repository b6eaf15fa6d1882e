package app.launcher;

/** What a broken setup asks the user to change; the order picks the dialog's button. */
public enum SetupType {
    BATTERY,
    AUTOSTART,
    SETTINGS,
    LEARN_MORE
}
