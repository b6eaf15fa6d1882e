/*
 * Turns player callbacks into status updates on the player holder's shared state object. A ready
 * playback state publishes PlaybackReady. A player error publishes PlaybackOffline when the error
 * is a network failure, and a new PlaybackFailed carrying the exception otherwise. Every other
 * callback does nothing. Each update goes through MutableStateHolder.update with a null first
 * argument, so the holder's themeHolder field must be a MutableStateHolder or the cast throws.
 */
package app.launcher;

import androidx.media3.common.PlaybackException;

import java.util.List;

public final class PlayerEventListener implements PlaybackListener {
    /**
     * Owner of the shared state; it is read on every event rather than cached here, so a replaced
     * holder is picked up.
     */
    public final VideoPlayerHolder player;

    public PlayerEventListener(VideoPlayerHolder player) {
        this.player = player;
    }

    // All no-op callbacks left empty
    @Override public final void onAvailableCommandsChanged(PlayerCommandSet commands) {}
    @Override public final void onBufferedPositionChanged(BufferState bufferState) {}
    @Override public final void onCues(List cues) {}
    @Override public final void onDeviceVolumeChanged(int volume, boolean muted) {}
    @Override public final void onIsLoadingChanged(boolean isLoading) {}
    @Override public final void onIsPlayingChanged(boolean isPlaying) {}
    @Override public final void onMaxSeekToPreviousPositionChanged(int position) {}
    @Override public final void onMediaItemTransition(MediaEntry mediaItem, int reason) {}
    @Override public final void onMediaMetadataChanged(MediaDetails mediaMetadata) {}
    @Override public final void onMetadata(MediaTags metadata) {}
    @Override public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
    @Override public final void onPlaybackParametersChanged(PlaybackSpeedParams playbackParameters) {}
    @Override public final void onPlaybackSuppressionReasonChanged(int reason) {}
    @Override public final void onPlayerErrorChanged(PlaybackException error) {}
    @Override public final void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {}
    @Override public final void onRepeatModeChanged(int repeatMode) {}
    @Override public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    @Override public final void onSurfaceSizeChanged(int width, int height) {}
    @Override public final void onTimelineChanged(PlaybackTimeline timeline, int reason) {}
    @Override public final void onTracksChanged(TrackGroups tracks) {}
    @Override public final void onVideoSizeChanged(VideoDimensions videoSize) {}

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 3 is the ready state
        if (playbackState == 3) {
            // Any other state code leaves the published status untouched, so a later return to
            // ready publishes PlaybackReady again.
            MutableStateHolder holder = (MutableStateHolder) player.themeHolder;
            holder.update(null, PlaybackReady.INSTANCE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        MutableStateHolder holder = (MutableStateHolder) player.themeHolder;
        // 2001 and 2002: the network connection failed or timed out
        PlaybackStatus state = (error.errorCode == 2001
                || error.errorCode == 2002)
                ? PlaybackOffline.INSTANCE
                : new PlaybackFailed(error);
        // Example: errorCode 2002 publishes the shared PlaybackOffline instance, while any other
        // code wraps this exception in a fresh PlaybackFailed.
        holder.update(null, state);
    }
}
