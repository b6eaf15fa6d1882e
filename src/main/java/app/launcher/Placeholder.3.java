package app.launcher;

/**
 * Empty class with no members.
 */
public final class Placeholder {
}
