package app.launcher;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

/**
 * A request for audio focus in both forms: from API 26 the framework request (held as Object so
 * older releases never load its class); before that the listener and duration hint.
 */
public final class AudioFocusRequestData {
    public final int legacyDurationHint;
    public final AudioManager.OnAudioFocusChangeListener legacyOnAudioFocusListener;
    public final Object frameworkRequest;

    public AudioFocusRequestData(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler, AudioAttributesSpec attributes, boolean pauseWhenDucked) {
        this.legacyDurationHint = focusGain;
        this.legacyOnAudioFocusListener = listener;
        this.frameworkRequest = Build.VERSION.SDK_INT >= 26
                ? new AudioFocusRequest.Builder(focusGain).setAudioAttributes((AudioAttributes) attributes.getAudioAttributes().target).setWillPauseWhenDucked(pauseWhenDucked).setOnAudioFocusChangeListener(listener, handler).build()
                : null;
    }
}
