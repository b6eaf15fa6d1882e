/*
 * Forwards each rendered-frame callback to two listeners with identical arguments. The secondary
 * listener runs first and the primary metadata sink second.
 */
package app.launcher;

import android.media.MediaFormat;

public final class FanOutFrameListener implements VideoFrameListener
{
    public final FrameMetadataSink primaryListener;
    public final VideoFrameListener secondaryListener;

    public FanOutFrameListener(FrameMetadataSink primary, VideoFrameListener secondary)
    {
        this.primaryListener = primary;

        this.secondaryListener = secondary;
    }

    @Override
    public final void onFrameRendered(long presentationTime, long releaseTime, MediaFormatHolder formatHolder, MediaFormat mediaFormat) {
        FrameMetadataSink  primary = primaryListener;
        VideoFrameListener sl = secondaryListener;

        // If the secondary listener throws, the primary sink is not called for that frame.
        sl.onFrameRendered(presentationTime, releaseTime, formatHolder, mediaFormat);
        primary.onFrameRendered(presentationTime, releaseTime, formatHolder, mediaFormat);
    }
}
