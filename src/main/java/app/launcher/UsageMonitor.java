package app.launcher;

/**
 * The part that watches app usage for the screen repository. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class UsageMonitor {
}
