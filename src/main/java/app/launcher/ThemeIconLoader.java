package app.launcher;

/**
 * The part that loads the icons a theme names. Nothing in the tree calls a member of it, so it has
 * none.
 */
public final class ThemeIconLoader {
}
