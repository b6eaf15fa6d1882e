package app.launcher;

/** The apps that the user has hidden. */
public class HiddenAppsRepository {
}
