package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Something that reloads what it shows: refresh may suspend and answers its result;
 * pendingRefresh marks a reload as wanted and scheduleRefresh queues it.
 */
public abstract class RefreshTarget {
    public boolean pendingRefresh;

    public abstract Object refresh(Continuation continuation);

    public abstract void scheduleRefresh();

    public static Object refresh(RefreshTarget target, Continuation continuation) {
        return target.refresh(continuation);
    }
}
