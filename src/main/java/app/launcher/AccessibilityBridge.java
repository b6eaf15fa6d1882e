package app.launcher;

/**
 * The part that passes the launcher's actions to the accessibility services. Nothing in the tree
 * calls a member of it, so it has none.
 */
public class AccessibilityBridge {
}
