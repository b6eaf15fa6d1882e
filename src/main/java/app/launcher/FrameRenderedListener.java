/*
 * Forwards MediaCodec frame-rendered callbacks to the owning VideoFrameRenderer, and both classId
 * branches do the same work. Below API 30 the timestamp is posted at the front of the renderer's
 * handler queue, and from API 30 on the renderer is notified directly within the callback.
 */
package app.launcher;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int classId;
    public final VideoFrameRenderer owner;

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (this.classId) {
            case 0:
                VideoFrameRenderer renderer = this.owner;
                Handler handler = renderer.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // The 64-bit timestamp is split across the message's two int arguments, high
                    // 32 bits first and low 32 bits second; for example 2^32+5 becomes arg1=1 and
                    // arg2=5, so the receiver must join them again.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    renderer.notifyFrameRendered(presentationTimeUs);
                    return;
                }
            default:
                VideoFrameRenderer renderer2 = this.owner;
                Handler handler2 = renderer2.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    renderer2.notifyFrameRendered(presentationTimeUs);
                    return;
                }
        }
    }

    /**
     * codecWrapper is accepted but not stored.
     */
    public FrameRenderedListener(CodecWrapper codecWrapper, VideoFrameRenderer renderer, int i) {
        this.classId = i;
        this.owner = renderer;
    }
}
