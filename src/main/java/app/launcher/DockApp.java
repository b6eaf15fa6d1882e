package app.launcher;

/** An app in the dock. */
public class DockApp {
}
