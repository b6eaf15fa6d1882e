package app.launcher;

/**
 * Handler of the dialog that an icon pack's state shows; IconPackState holds it once assigned.
 */
public interface DialogHandler {
}
