/*
 * Passes frame-rendered callbacks on to an output listener and passes release and clear down a
 * singly linked chain of relays; both the listener and the link are set through handleMessage, not
 * the constructor.
 */
package app.launcher;

import android.media.MediaFormat;

public final class CodecEventRelay implements FrameInfoListener, MessageTarget {
    public CodecEventRelay next;
    public FrameInfoListener output;

    /**
     * Only recurses into the next relay; with no link set this does nothing, and a long chain
     * nests one call per link.
     */
    public final void release() {
        CodecEventRelay codecEventRelay = this.next;
        if (codecEventRelay != null) {
            codecEventRelay.release();
        }
    }

    public final void clear() {
        CodecEventRelay codecEventRelay = this.next;
        if (codecEventRelay != null) {
            codecEventRelay.clear();
        }
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // 7 sets the frame listener, 8 chains the next relay
        if (i != 7) {
            if (i == 8) {
                // A later message 8 replaces the link, and a null object ends the chain at this
                // relay.
                this.next = (CodecEventRelay) obj;
                return;
            } else if (!(i != 10000 || obj == null)) {
                throw new ClassCastException();
            } else {
                return;
            }
        }
        this.output = (FrameInfoListener) obj;
    }

    @Override
    public final void onFrameRendered(long j, long j2, MediaFormatHolder trackFormat, MediaFormat mediaFormat) {
        // Until message 7 has set an output, rendered frames are dropped without error.
        FrameInfoListener frameInfoListener = this.output;
        if (frameInfoListener != null) {
            frameInfoListener.onFrameRendered(j, j2, trackFormat, mediaFormat);
        }
    }
}
