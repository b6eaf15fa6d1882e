package app.launcher;

import android.media.AudioManager;

/**
 * Follows audio focus for a player controller: playback pauses when focus is lost and goes on
 * when it comes back.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        MediaPlaybackController controller = (MediaPlaybackController) this.target;
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            controller.exoPlayer.setPlayWhenReady(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            controller.exoPlayer.setPlayWhenReady(false);
        }
    }
}
