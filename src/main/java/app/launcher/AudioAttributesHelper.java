package app.launcher;

import android.media.AudioAttributes;

/** The audio attribute options of API 32 and up: spatialization. */
public final class AudioAttributesHelper {
    /** The platform decides whether the audio is spatialized. */
    public static void applyApi32Options(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    /** The content is not spatialized already. */
    public static void applyApi32Extras(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
