package app.launcher;

/**
 * What dialogs are opened from: the screen that shows them, as the container hands it out. It is
 * the screen's model too (ThemeShareController posts its dialog effects to it as a CollectorHost).
 */
public interface DialogContext extends CollectorHost {
}
