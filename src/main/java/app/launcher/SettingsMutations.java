package app.launcher;

/**
 * The part that changes the launcher's settings. Nothing in the tree calls a member of it, so it
 * has none.
 */
public class SettingsMutations {
}
