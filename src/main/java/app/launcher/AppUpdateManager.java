package app.launcher;

/** Checks for app updates after a sign-in. */
public class AppUpdateManager {
}
