package app.launcher;

import android.media.MediaFormat;

/** Hears about each video frame about to be shown, with its times and format. */
public interface VideoFrameListener {
    void onFrameRendered(long presentationTimeUs, long releaseTimeNs, MediaFormatHolder format, MediaFormat mediaFormat);
}
