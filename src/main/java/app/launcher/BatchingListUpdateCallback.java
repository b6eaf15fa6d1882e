/*
 * Coalesces adjacent list updates of one kind into a single pending range and forwards it to the
 * wrapped callback once an update of another kind, a non-adjacent range or a move arrives. The
 * caller must call dispatchLastEvent after its last update, or the final pending range is never
 * delivered.
 */
package app.launcher;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Batches consecutive insert, remove and change events before passing them on to the wrapped callback.
 */
public final class BatchingListUpdateCallback implements ListUpdateCallback {

    public final ListUpdateCallback wrapped;

    private static final int TYPE_NONE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;
    private static final int TYPE_CHANGE = 3;

    public int state = TYPE_NONE;

    /**
     * The value -1 means no pending range; both values matter only while state is not TYPE_NONE.
     */
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    /** Creates a new {@link BatchingListUpdateCallback} that wraps {@code callback}. */
    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        wrapped = callback;
    }
    @Override public final void onInserted(int position, int count) {
        // Inserts merge when they start inside the pending range or right at its end: pending
        // (5,3) then insert (8,2) gives (5,5).
        if (state == TYPE_ADD && position >= pendingPosition && position <= pendingPosition + pendingCount) {
            pendingCount += count;
            pendingPosition = Math.min(position, pendingPosition);
        } else {
            dispatchLastEvent();
            pendingPosition = position;
            pendingCount = count;
            state = TYPE_ADD;
        }
    }

    @Override public final void onMoved(int fromPosition, int toPosition) {
        // Moves are never batched, so the pending range is flushed first to keep the wrapped
        // callback's events in their original order.
        dispatchLastEvent();
        wrapped.onMoved(fromPosition, toPosition);
    }

    @Override public final void onRemoved(int position, int count) {
        // Removes merge when the pending start falls within the new removal's span: pending (5,2)
        // then remove (3,2) gives (3,4).
        if (state == TYPE_REMOVE && pendingPosition >= position && pendingPosition <= position + count) {
            pendingCount += count;
            pendingPosition = position;
        } else {
            dispatchLastEvent();
            pendingPosition = position;
            pendingCount = count;
            state = TYPE_REMOVE;
        }
    }

    @Override public final void onChanged(int position, int count, Object payload) {
        // Changes merge only when ranges overlap or touch and the payload is the same object by
        // reference; pending (4,3) then change (6,4) gives start 4 and count max(7,10) - 4 = 6.
        if (state == TYPE_CHANGE && position <= pendingPosition + pendingCount && position + count >= pendingPosition
                && pendingPayload == payload) {
            int previousEndPosition = pendingPosition + pendingCount;
            pendingPosition = Math.min(position, pendingPosition);
            pendingCount = Math.max(previousEndPosition, position + count) - pendingPosition;
        } else {
            dispatchLastEvent();
            pendingPosition = position;
            pendingCount = count;
            pendingPayload = payload;
            state = TYPE_CHANGE;
        }
    }

    /**
     * Dispatches the pending event to the wrapped callback, if any.
     */
    public final void dispatchLastEvent() {
        if (state == TYPE_NONE) {
            return;
        }
        switch (state) {
            case TYPE_ADD:
                wrapped.onInserted(pendingPosition, pendingCount);
                break;
            case TYPE_REMOVE:
                wrapped.onRemoved(pendingPosition, pendingCount);
                break;
            case TYPE_CHANGE:
                wrapped.onChanged(pendingPosition, pendingCount, pendingPayload);
                break;
        }
        // Resetting state means a second call sends nothing.
        pendingPayload = null;
        state = TYPE_NONE;
    }
}
