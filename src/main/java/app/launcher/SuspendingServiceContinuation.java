/*
 * Holds a paused SuspendingService.process call. On resume it re-enters process with null
 * arguments, so that call has to rely on state it saved itself. A finished result comes back
 * wrapped, and a new suspension is passed on unchanged.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendingServiceContinuation extends ContinuationImpl {
    public final SuspendingService owner;
    public Object result;
    public int resumeState;

    public SuspendingServiceContinuation(SuspendingService suspendingService, Continuation continuation) {
        super(continuation);
        this.owner = suspendingService;
    }

    @Override // app.launcher.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the state word as a resume, telling process that this continuation is
        // being resumed rather than starting a new call.
        this.resumeState |= Integer.MIN_VALUE;
        Object objProcess = this.owner.process(null, null, null, this);
        // The suspension marker must go back unchanged so the caller waits. For example, if
        // process returns a value v, the caller gets new ResultHolder3(v) instead.
        return objProcess == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objProcess : new ResultHolder3(objProcess);
    }
}
