/*
 * Continuation frame for a suspending call: it holds the resumed result, a scope and a label, and
 * on resumption sets the label's top bit and calls CoroutineHelpers.suspendFor(0L, null, this)
 * again.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

final public class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public CollectorScope scope;
    public int label;

    public CollectorContinuation(Continuation continuationContext) {
        super(continuationContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.suspendFor(0L, null, this);
    }
}
