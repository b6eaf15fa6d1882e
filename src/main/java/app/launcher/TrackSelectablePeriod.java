/*
 * Contract for a media period that is prepared through a callback and then selects tracks, seeks,
 * reads discontinuities and discards buffer, with every position given in microseconds, as the Us
 * suffixes show.
 */
package app.launcher;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.source.SampleStream;

public interface TrackSelectablePeriod extends ContentPeriod {
    long adjustPositionUs(long positionUs);

    void discardBuffer(long positionUs);

    TrackGroups getTrackGroups();

    void maybeThrowPrepareError();

    long readDiscontinuity();

    long seekToUs(long positionUs, SeekParameters seekParameters);

    long selectTracks(TrackSelection[] trackSelections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void prepare(PrepareCallback callback, long positionUs);
}
