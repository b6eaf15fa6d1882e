package app.launcher;

/** The part that locks the screen. Nothing in the tree calls a member of it, so it has none. */
public class ScreenLockHelper {
}
