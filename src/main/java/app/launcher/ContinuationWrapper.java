/*
 * Holds the suspended state of SharedFlowSource.collect: state, label and the last result persist
 * across suspensions. Each resumption re-enters collect with a null collector and this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public StateHolder state;
    public int label;
    public Object result;
    public final SharedFlowSource flow;

    public ContinuationWrapper(SharedFlowSource sharedFlowSource, Continuation continuationContext) {
        super(continuationContext);
        this.flow = sharedFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
