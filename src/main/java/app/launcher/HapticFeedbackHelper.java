package app.launcher;

/**
 * The part that plays haptic feedback. Nothing in the tree calls a member of it, so it has none.
 */
public class HapticFeedbackHelper {
}
