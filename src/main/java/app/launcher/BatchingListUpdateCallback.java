package app.launcher;

/**
 * Batches consecutive insert, remove and change events before passing them on to the wrapped callback.
 */
public final class BatchingListUpdateCallback implements K8wr99gYPY1JK4IMJjnI9ciFe {

    public final K8wr99gYPY1JK4IMJjnI9ciFe wrapped;

    private static final int TYPE_NONE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;
    private static final int TYPE_CHANGE = 3;

    public int state = TYPE_NONE;

    /**
     * Both are -1 until the first event and keep their old values after a dispatch. Only state
     * tells whether an event is pending.
     */
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    /** Creates a new {@link BatchingListUpdateCallback} that wraps {@code callback}. */
    public BatchingListUpdateCallback(K8wr99gYPY1JK4IMJjnI9ciFe callback) {
        wrapped = callback;
    }
    @Override public final void UMFUh1RFku(int position, int count) {
        // An insert that starts inside the pending block or right after it joins the block. For
        // example, pending 5 count 3 plus an insert at 8 count 2 becomes 5 count 5.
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

    @Override public final void PgRQoNoKdiUYjiO2o3OMg2(int fromPosition, int toPosition) {
        // Moves are never batched. The pending event goes out first so the wrapped callback keeps
        // the original order.
        dispatchLastEvent();
        wrapped.PgRQoNoKdiUYjiO2o3OMg2(fromPosition, toPosition);
    }

    @Override public final void P5mWCcXwCXjCpcqxsI7QX5(int position, int count) {
        // A removal whose range reaches the pending start joins it. For example, pending 5 count 2
        // plus a removal at 3 count 2 becomes 3 count 4.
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

    @Override public final void hzeaAddnZswKp9rODp(int position, Object payload, int count) {
        // Changes merge only when the ranges overlap or touch and the payload is the same object,
        // since == compares identity.
        if (state == TYPE_CHANGE && position <= pendingPosition + pendingCount && position + count >= pendingPosition
                && pendingPayload == payload) {
            int previousEndPosition = pendingPosition + pendingCount;
            pendingPosition = Math.min(position, pendingPosition);
            // For example, pending 4 count 3 plus a change at 6 count 4 gives 4 count 6.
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
                wrapped.UMFUh1RFku(pendingPosition, pendingCount);
                break;
            case TYPE_REMOVE:
                wrapped.P5mWCcXwCXjCpcqxsI7QX5(pendingPosition, pendingCount);
                break;
            case TYPE_CHANGE:
                wrapped.hzeaAddnZswKp9rODp(pendingPosition, pendingPayload, pendingCount);
                break;
        }
        pendingPayload = null;
        state = TYPE_NONE;
    }
}
