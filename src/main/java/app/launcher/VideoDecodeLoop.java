/*
 * Drains a ring queue of frame timestamps, asking the decoder for each head frame whether to
 * render it, drop it, keep it or stop. Along the way it updates the current playback position from
 * `frameTimestampMap` and the output format from `mediaTimeMap`, posting session tasks to the
 * playback state's executor. Each rendered or dropped frame is paired with the next entry of
 * `pendingTasks`, whose renderer is notified. The fields `lastOutputTime`, `currentPositionUs` and
 * `lastTimeRange` carry state between calls.
 */
package app.launcher;

import android.os.SystemClock;

import java.util.NoSuchElementException;
import androidx.media3.common.util.Util;

public final class VideoDecodeLoop {
    public final VideoDecoder decoder;
    public final JsonOptions session;
    public final FrameTimeline timeline;
    public final LongKeyMap mediaTimeMap;
    public final LongKeyMap frameTimestampMap;
    public final FrameRingQueue frameQueue;
    public MediaTimeRange lastTimeRange = MediaTimeRange.UNSET;
    /**
     * These start at `Long.MIN_VALUE` + 1, below any real timestamp, until a frame sets them.
     */
    public long lastActivityTime = -9223372036854775807L;
    public long lastOutputTime = -9223372036854775807L;
    public long deadlineUs = -9223372036854775807L;
    public long currentPositionUs;

    public VideoDecodeLoop(JsonOptions session, VideoDecoder decoder) {
        super();
        this.session = session;
        this.decoder = decoder;
        this.timeline = new FrameTimeline();
        this.mediaTimeMap = new LongKeyMap();
        this.frameTimestampMap = new LongKeyMap();
        FrameRingQueue queue = new FrameRingQueue();
        // Capacity is a power of two so indices can wrap with a mask.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        // A `tail` of -1 and a `size` of 0 mark the queue empty. With a capacity of 16 the mask is
        // 15, so an index of 16 wraps to 0.
        queue.head = 0;
        queue.tail = -1;
        queue.size = 0;
        queue.data = new long[capacity];
        queue.mask = capacity - 1;
        this.frameQueue = queue;
    }

    /**
     * Loops until the queue is empty or the decoder answers 5; an answer outside 0 to 5 throws
     * `IllegalStateException` with that number.
     */
    public final void processFrames(long mediaTimeUs, long deviceNowUs) {
        JsonOptions session = this.session;
        PlaybackState state = (PlaybackState) session.playbackState;
        while (true) {
            FrameRingQueue queue = this.frameQueue;
            int size = queue.size;
            if (size == 0) {
                return;
            }
            if (size == 0) {
                throw new NoSuchElementException();
            }
            // Peeks at the head without removing it; only the render and discard paths poll it off
            // the queue.
            long frameTimeUs = ((long[]) queue.data)[queue.head];
            Long positionUs = (Long) this.frameTimestampMap.get(frameTimeUs);
            VideoDecoder decoder = this.decoder;
            // The decoder's status is reported only when the mapped position differs from the last
            // one, so repeated frames at the same position report once.
            if (positionUs != null && positionUs.longValue() != this.currentPositionUs) {
                this.currentPositionUs = positionUs;
                decoder.reportStatus(2);
            }
            long decodeTime = this.currentPositionUs;
            FrameTimeline timeline = this.timeline;
            int result = this.decoder.decodeFrame(frameTimeUs, mediaTimeUs, deviceNowUs, decodeTime, false, false, timeline);
            boolean needsInit = true;
            // 0 and 1 render the frame, 2 and 3 discard it, 4 only records it, 5 stops the loop.
            if (result != 0 && result != 1) {
                if (result != 2 && result != 3) {
                    if (result != 4) {
                        if (result != 5) {
                            throw new IllegalStateException(String.valueOf(result));
                        }
                        return;
                    }
                    // The frame stays at the head, so the next pass decodes the same timestamp
                    // again.
                    this.lastOutputTime = frameTimeUs;
                    continue;
                }
                this.lastOutputTime = frameTimeUs;
                // After removing the frame, the oldest pending task is taken and its renderer is
                // told the frame was dropped.
                queue.poll();
                state.executor.execute(new SessionTask(session, 1));
                FrameTask task = (FrameTask) state.pendingTasks.remove();
                task.renderer.onFrameDropped(task.session, task.frameUs);
                continue;
            }
            this.lastOutputTime = frameTimeUs;
            // For 0 the present time is taken from `System.nanoTime()`; for 1 it is the reference
            // time held in `timeline` after `decodeFrame` filled it.
            boolean releaseNow = result == 0;
            long polledUs = queue.poll();
            MediaTimeRange range = (MediaTimeRange) this.mediaTimeMap.get(polledUs);
            // A new raw-video format is built only for a set range that differs from the last one
            // applied. Example: two frames in a row with the same range post a single `RangeTask`.
            if (range != null && !range.equals(MediaTimeRange.UNSET) && !range.equals(this.lastTimeRange)) {
                this.lastTimeRange = range;
                FormatBuilder builder = new FormatBuilder();
                builder.width = range.width;
                builder.height = range.height;
                builder.mimeType = MediaFormatFactory.createFormat("video/raw");
                session.frameFormat = new MediaFormatHolder(builder);
                state.executor.execute(new RangeTask(21, session, range));
            }
            long presentTimeNs = releaseNow ? System.nanoTime() : timeline.referenceNs;
            // `needsInit` stays true only when the decoder was not already in state 3. So
            // `SessionTask(session, 0)` is posted on the first rendered frame after any other
            // state, and only if a surface exists.
            if (decoder.state == 3) {
                needsInit = false;
            }
            decoder.state = 3;
            decoder.lastActivityTime = Util.msToUs(SystemClock.elapsedRealtime());
            if (needsInit && state.surface != null) {
                state.executor.execute(new SessionTask(session, 0));
            }
            MediaFormatHolder format = (MediaFormatHolder) session.frameFormat;
            // Without a recorded format, an empty one is built so scheduling still receives a
            // non-null format.
            if (format == null) {
                FormatBuilder emptyBuilder = new FormatBuilder();
                format = new MediaFormatHolder(emptyBuilder);
            }
            state.scheduler.scheduleFrame(polledUs, presentTimeNs, format, null);
            FrameTask rendered = (FrameTask) state.pendingTasks.remove();
            // The renderer gets the same present time that was passed to the scheduler.
            rendered.renderer.onFrameRendered(rendered.session, rendered.frameUs, presentTimeNs);
        }
    }
}
