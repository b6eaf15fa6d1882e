package app.launcher;

/**
 * The first of the three components a ComponentBundle holds together (ComponentBundle.first); the tree
 * gives it no members.
 */
public interface FirstComponent {
}
