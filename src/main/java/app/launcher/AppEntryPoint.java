package app.launcher;

/** The app's entry point, which the start goes through. */
public class AppEntryPoint {
}
