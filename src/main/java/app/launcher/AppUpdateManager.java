package app.launcher;

/** Checks for app updates; any binding may serve under this key as well, and a sign-in uses it. */
public interface AppUpdateManager {
}
