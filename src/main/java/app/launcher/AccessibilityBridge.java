package app.launcher;

/** Passes the launcher's actions to the accessibility services. */
public class AccessibilityBridge {
}
