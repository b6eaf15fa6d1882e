package app.launcher;

/**
 * The third of the three components a ComponentBundle holds together (ComponentBundle.third); the tree
 * gives it no members.
 */
public interface ThirdComponent {
}
