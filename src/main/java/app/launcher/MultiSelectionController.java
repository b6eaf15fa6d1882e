package app.launcher;

/** Selects several home screen items at once. */
public class MultiSelectionController {
}
