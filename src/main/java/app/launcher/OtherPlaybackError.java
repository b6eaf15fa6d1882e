/*
 * Player state carrying a playback exception as a value: equality and hash come from the
 * exception, and toString prints it under the label OtherError.
 */
package app.launcher;

import androidx.media3.common.PlaybackException;

import kotlin.jvm.internal.Intrinsics;

public final class OtherPlaybackError extends ItemState2 implements PlayerState {

    public final Exception exception;

    public OtherPlaybackError(PlaybackException exception) {
        this.exception = exception;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherPlaybackError)) {
            return false;
        }

        OtherPlaybackError otherError = (OtherPlaybackError) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the exception's
        // own equals method.
        if (!Intrinsics.areEqual(exception, otherError.exception)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return exception.hashCode();
    }

    @Override public final String toString() {
        return "OtherError(" + "exception=" + exception + ")";
    }
}
