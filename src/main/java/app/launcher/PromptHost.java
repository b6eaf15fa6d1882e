package app.launcher;

/** The prompt a button belongs to (LauncherAction 12, 21): the button's work closes it when done. */
public interface PromptHost {
    void dismiss();
}
