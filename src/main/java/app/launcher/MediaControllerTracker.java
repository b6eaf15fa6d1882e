package app.launcher;

import android.media.session.PlaybackState;

/** Follows the active media sessions; the ones that play come before the paused ones. */
public final class MediaControllerTracker {
    /** Whether the session plays or is about to (buffering, seeking, skipping); no state is not. */
    public static boolean isPlaying(PlaybackState state) {
        return state != null && state.isActive();
    }
}
