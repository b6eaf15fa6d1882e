package app.launcher;

/** Where the icon assistant dialog is shown; it opens the assistant's settings. */
public interface IconAssistantHost {
    void openAssistantSettings();
}
