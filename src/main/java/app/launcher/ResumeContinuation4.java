/*
 * Holds the suspended state of the runner's execute call, namely the blacklist entry, the item
 * label, the state list and the last result. On resume it stores the result and calls execute
 * again with itself as the continuation.
 */
package app.launcher;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public Object result;
    public BlacklistEntry entry;
    public int item;
    public List resumeState;
    public final SuspendRunner2 scope;

    public ResumeContinuation4(SuspendRunner2 suspendRunner2, Continuation continuation) {
        super(continuation);
        this.scope = suspendRunner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit to mark the continuation as resumed
        this.item |= Integer.MIN_VALUE;
        return this.scope.execute(null, this);
    }
}
