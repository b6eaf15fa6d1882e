package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The tap on an error view (ClickHandler2's default): the failure's handler (an ErrorCallback)
 * reports the exception, in the scope of what the failure concerns; view is the view tapped.
 */
public final class ErrorReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final ErrorState state;
    public final View view;

    public ErrorReportTask(Throwable error, ErrorState state, View view, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.state = state;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorReportTask(error, state, view, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ErrorReportTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Without a handler there is no one to report to.
        if (state.handler instanceof ErrorCallback) {
            ((ErrorCallback) state.handler).reportError(null, error);
        }
        return Unit.INSTANCE;
    }
}
