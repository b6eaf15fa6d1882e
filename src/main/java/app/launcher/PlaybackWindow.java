/*
 * Holds one playback window's fixed timing values, its manifest, media item, metadata and URI,
 * together with its ordered list of periods. Period lengths are not stored but worked out on
 * request: each period runs from its own end time field to the next period's, and the last period
 * runs to the window's own end time.
 */
package app.launcher;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.common.util.Util;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

public final class PlaybackWindow {

    public final long presentationStartUs;

    public final long endTimeUs;

    public final long durationUs;

    public final boolean isSeekable;

    public final long defaultPositionUs;

    public final long windowStartTimeMs;

    public final long positionInFirstPeriodUs;

    public final long liveEdgeOffsetUs;

    public final Manifest manifest;

    public final MediaItem mediaItem;

    public final Uri uri;

    public final MediaMetadata mediaMetadata;

    public final List periods;

    public PlaybackWindow(long presentationStartUs, long endTimeUs, long durationUs, boolean isSeekable, long defaultPositionUs, long windowStartTimeMs, long positionInFirstPeriodUs, long liveEdgeOffsetUs, Manifest manifest, MediaItem mediaItem, MediaMetadata mediaMetadata, Uri uri, ArrayList periods) {
        this.presentationStartUs = presentationStartUs;
        this.endTimeUs = endTimeUs;
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.defaultPositionUs = defaultPositionUs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.liveEdgeOffsetUs = liveEdgeOffsetUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.mediaMetadata = mediaMetadata;
        this.uri = uri;
        this.periods = periods;
    }

    /**
     * The index must be valid for periods. For example, with period end times 0 and 5000000 and a
     * window end time of 12000000, index 0 gives 5000000 and index 1, the last, gives 7000000.
     */
    public final long getPeriodDurationUs(int i) {
        List list = this.periods;
        if (i != list.size() - 1) {
            return ((Period) list.get(i + 1)).endTimeUs - ((Period) list.get(i)).endTimeUs;
        }
        long endTime = this.endTimeUs;
        // an unset end time leaves the last period's duration unset
        return endTime == -9223372036854775807L ? -9223372036854775807L : endTime - ((Period) list.get(i)).endTimeUs;
    }

    /**
     * Util.usToMs passes the unset marker through unchanged, so an unset duration stays unset
     * here, while any other value is divided down to milliseconds.
     */
    public final long getPeriodDurationMs(int i) {
        return Util.usToMs(getPeriodDurationUs(i));
    }

    public final Period getPeriod(int i) {
        return (Period) this.periods.get(i);
    }
}
