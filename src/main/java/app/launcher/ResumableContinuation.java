/*
 * Resumes a suspended ThemeEffects.applyEffects call: invokeSuspend records the incoming result,
 * flags it, and re-enters applyEffects with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumableContinuation extends ContinuationImpl {

    public final ThemeEffects owner;

    public Object result;
    public int resultFlags;

    public ResumableContinuation(ThemeEffects owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override

    final public Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit without clearing the lower bits before applyEffects reads this
        // continuation.
        this.resultFlags |= Integer.MIN_VALUE;

        Object result = owner.applyEffects(null, null, this);

        // The suspension marker is passed up unchanged, and any finished value is wrapped in
        // ScheduleState.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return new ScheduleState(result);
        }
    }
}
