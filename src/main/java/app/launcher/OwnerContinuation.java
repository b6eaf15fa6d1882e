/*
 * Stores the state of a suspended call: on resume it records the result, sets the top bit of the
 * label and re-enters the owner's run method, passing itself.
 */
package app.launcher;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public String tag;
    public int label;
    public Map extras;
    public final ContinuationOwner owner;

    public OwnerContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit lets run tell a resumed entry from a first call while the low bits keep the
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
