package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspending work started from a click, chosen by kind, on three captured values. Kind 4
 * (ClickHandler2, an error view's tap): the failure's handler (an ErrorCallback) reports the
 * exception; the view is the one tapped.
 */
public final class ThemeFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThemeFlowLambda(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemeFlowLambda(first, second, third, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThemeFlowLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 4: {
                Throwable error = (Throwable) first;
                ErrorState state = (ErrorState) second;
                View view = (View) third;
                // Without a handler there is no one to report to.
                if (state.handler instanceof ErrorCallback) {
                    ((ErrorCallback) state.handler).reportError(null, error);
                }
                return Unit.INSTANCE;
            }
            default:
                // Kinds 2 (LauncherAction) and 3 (b.LambdaDispatcher) are their owners' bodies.
                throw new IllegalStateException("ThemeFlowLambda kind " + kind + " has no body here");
        }
    }
}
