package app.launcher;

import android.media.session.PlaybackState;

/** Follows the active media sessions; the ones that play come before the paused ones. */
public final class MediaControllerTracker {
    /** Whether the session plays or is about to (buffering, seeking, skipping); no state is not. */
    public static boolean isPlaying(PlaybackState state) {
        // The states PlaybackState.isActive() counts, which exists only from API 31.
        int s = state != null ? state.getState() : PlaybackState.STATE_NONE;
        return s == PlaybackState.STATE_PLAYING || s == PlaybackState.STATE_BUFFERING || s == PlaybackState.STATE_CONNECTING
                || s == PlaybackState.STATE_FAST_FORWARDING || s == PlaybackState.STATE_REWINDING || s == PlaybackState.STATE_SKIPPING_TO_NEXT
                || s == PlaybackState.STATE_SKIPPING_TO_PREVIOUS || s == PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM;
    }
}
