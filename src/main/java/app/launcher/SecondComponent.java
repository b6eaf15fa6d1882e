package app.launcher;

/**
 * The second of the three components a ComponentBundle holds together (ComponentBundle.second); the tree
 * gives it no members.
 */
public interface SecondComponent {
}
