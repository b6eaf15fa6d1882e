/*
 * Continuation frame for ThemeShareService.shareTheme. On resume it records the value, flags the
 * state, and calls shareTheme again. It forwards the suspension marker unchanged, or otherwise
 * wraps the finished outcome in ResultHolder3.
 */
package app.launcher;

import dralalio.launcher.theming.sharing.ThemeShareService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendResultWrapper extends ContinuationImpl {
    public Object result;
    public final ThemeShareService owner;
    public int state;

    public SuspendResultWrapper(ThemeShareService service, Continuation completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.shareTheme(this);
        // The identity check on the suspension marker keeps a further suspension from being
        // wrapped as if it were a finished result.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return new ResultHolder3(outcome);
    }
}
