package app.launcher;

/** Plays haptic feedback. */
public class HapticFeedbackHelper {
}
