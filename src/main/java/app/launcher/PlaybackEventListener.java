package app.launcher;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

/**
 * Passes the player's events to its controller's flows: the playback state, whether it plays when
 * ready and errors.
 */
public final class PlaybackEventListener implements Player.Listener {
    public final MediaPlaybackController controller;

    public PlaybackEventListener(MediaPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        this.controller.playerState.setValue(playbackState);
        this.controller.onPlayerChanged();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        this.controller.bufferingState.setValue(playWhenReady);
        this.controller.onPlayerChanged();
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.controller.stateSlot.tryEmit(error);
        this.controller.onPlayerFailed(error);
        // A video that can't be played gives no cue: its watcher goes on as at the cue (the
        // first start screen then shows its still picture and the terms).
        if (this.controller.subtitleHandler != null) {
            this.controller.subtitleHandler.invoke(error);
        }
    }

    /** The video's text track ("zxx" cues) marks where its watcher moves on. */
    @Override
    public final void onCues(CueGroup cueGroup) {
        if (this.controller.subtitleHandler != null && !cueGroup.cues.isEmpty()) {
            this.controller.subtitleHandler.invoke(cueGroup.cues);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        this.controller.playbackState.setValue(isPlaying);
        this.controller.onPlayerChanged();
    }
}
