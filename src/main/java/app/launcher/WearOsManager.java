package app.launcher;

/** The link to the user's Wear OS watch. */
public class WearOsManager {
}
