package app.launcher;

/**
 * What dialogs are opened from: the screen that shows them, as the container hands it out.
 */
public interface DialogContext {
}
