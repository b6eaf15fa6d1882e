package app.launcher;

import android.graphics.Insets;

/**
 * Calls into platform APIs of newer Android versions.
 */
public final class ActivityRegistrar {
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /** API 29 and up: any app may capture the audio played with these attributes. */
    public static void applyApi29Config(android.media.AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
