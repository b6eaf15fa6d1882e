package app.launcher;

/** Locks the screen. */
public class ScreenLockHelper {
}
