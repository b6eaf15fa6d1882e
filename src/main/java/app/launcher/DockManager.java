package app.launcher;

/** Manages the dock's icons. */
public class DockManager {
}
