package app.launcher;

/** The companion of the home screen (HomeActivity, HomeFragment); it has no members of its own. */
public class HomeCompanion {
}
