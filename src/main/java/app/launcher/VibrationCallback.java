/*
 * Declares an enabled check, error reporting and playback of one or more haptic effects.
 */
package app.launcher;

public interface VibrationCallback {
    boolean isEnabled();

    void reportError(String str);

    void vibrate(HapticEffect... effects);
}
