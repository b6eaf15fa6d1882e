package app.launcher;

/** Makes the navigation graphs of the settings screens. */
public class NavGraphFactory {
}
