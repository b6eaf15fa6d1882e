package app.launcher;

/** Makes the launcher's dialogs. */
public class DialogFactory {
}
