package app.launcher;

/** Handles the actions that the launcher's fragments send. */
public class FragmentActionHandler {
}
