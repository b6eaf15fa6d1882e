package dralalio.launcher.theming;

/**
 * The part that applies the launcher's themes. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class ThemeEngine {
}
