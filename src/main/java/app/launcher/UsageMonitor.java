package app.launcher;

/** Watches app usage for the screen repository. */
public class UsageMonitor {
}
