package app.launcher;

import android.graphics.Bitmap;
import android.media.AudioFocusRequest;

/** Calls that need API 26, kept apart so older releases never load the classes they name. */
public final class Api26Helper {
    public static AudioFocusRequest toAudioFocusRequest(Object request) {
        return (AudioFocusRequest) request;
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }
}
