package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * What closing the "request my data" sheet does (SwitchAction 20, kind 6): the screen's running
 * data request is cancelled and forgotten, so no answer comes after the sheet is gone.
 */
public final class AnalyticsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsConsentScreen screen;
    public final int kind;
    public int label;

    public AnalyticsRequest(AnalyticsConsentScreen screen, Continuation continuation, int kind) {
        super(2, continuation);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalyticsRequest(screen, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnalyticsRequest) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        Job request = screen.request;
        if (request != null) {
            request.cancel(null);
            screen.request = null;
        }
        return Unit.INSTANCE;
    }
}
