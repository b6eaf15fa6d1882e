package app.launcher;

/** The preview mode in which the shown file is being edited. */
public final class EditMode {
}
