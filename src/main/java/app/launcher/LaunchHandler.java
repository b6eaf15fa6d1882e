package app.launcher;

/** Starts the apps and shortcuts that the user taps. */
public class LaunchHandler {
}
