/*
 * Continuation holding the suspended state of CompatSupport.checkNotificationAccess, with fields
 * that carry values across its suspension points.
 */
package app.launcher;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewStateEntry extends ContinuationImpl {
    public final CompatSupport parent;

    public Object pendingValue;

    public int flags;

    public NotificationSettings owner;

    public View view;

    public ViewStateEntry(CompatSupport parent, Continuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // mark the continuation as resumed before re-entering the suspending call
        this.flags |= Integer.MIN_VALUE;

        // Resumes the state machine by calling that method again with this continuation, passing
        // null for both of its other arguments.
        return this.parent.checkNotificationAccess(null, null, this);
    }
}
