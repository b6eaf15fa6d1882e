package app.launcher;

/**
 * The part that reads the stored themes for sharing. Nothing in the tree calls a member of it, so
 * it has none.
 */
public final class ThemeReader {
}
