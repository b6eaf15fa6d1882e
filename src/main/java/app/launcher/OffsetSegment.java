/*
 * Presents a delegate segment shifted by offset and, on release, returns itself for reuse. Kind 0
 * is reset and goes back to its pool's available list, and kind 1 is handed to a SegmentRecycler.
 */
package app.launcher;

import java.util.List;

public final class OffsetSegment extends ReusableBuffer implements Segment {
    public long offset;
    public Segment delegate;
    public final int kind;
    public Object owner;

    public OffsetSegment() {
        super(1);
        kind = 0;
    }

    public OffsetSegment(SegmentRecycler owner) {
        super(1);
        kind = 1;
        this.owner = owner;
    }

    @Override
    public final void release() {
        switch (kind) {
            case 0:
                SegmentPool pool = (SegmentPool) ((PoolHolder) owner).pool;
                reset();
                pool.available.add(this);
                return;
            default:
                ((SegmentRecycler) owner).recycle(this);
                return;
        }
    }

    @Override // app.launcher.Segment
    public final long getLongAt(int index) {
        Segment segment = this.delegate;
        long longAt = segment.getLongAt(index);
        // Shifts values outward: with offset 1000 and a delegate value of 500, the result is 1500.
        return longAt + this.offset;
    }

    @Override // app.launcher.Segment
    public final List listAt(long offset) {
        Segment segment = this.delegate;
        // Lookups shift inward, so asking for 1500 with offset 1000 queries the delegate at 500.
        return segment.listAt(offset - this.offset);
    }

    @Override
    public final void reset() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        // With the delegate cleared, a Segment call made before a new delegate is set throws
        // NullPointerException.
        this.delegate = null;
    }

    @Override // app.launcher.Segment
    public final int sizeAt(long offset) {
        Segment segment = this.delegate;
        return segment.sizeAt(offset - this.offset);
    }

    @Override // app.launcher.Segment
    public final int size() {
        Segment segment = this.delegate;
        return segment.size();
    }
}
