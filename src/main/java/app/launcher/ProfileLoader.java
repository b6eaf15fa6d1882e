package app.launcher;

/** Loads the user profiles whose apps the launcher lists. */
public class ProfileLoader {
}
