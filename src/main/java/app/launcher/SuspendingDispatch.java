/*
 * Continuation that, when resumed, records the delivered value and calls SuspendTarget.process
 * again with itself.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingDispatch extends ContinuationImpl {
    public BaseActivity activity;
    public Object data;
    public Serializable extraState;
    public ItemEntry[] entries;
    public int position;
    public int label;
    public Serializable savedState;
    public final SuspendTarget target;

    public SuspendingDispatch(SuspendTarget suspendTarget, Continuation continuation) {
        super(continuation);
        this.target = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks a resumption, so process continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // Returns the result of process as it is, which may be the suspension marker.
        return this.target.process(null, this);
    }
}
