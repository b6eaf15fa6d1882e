package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: when the broken-notifications sheet (SetupDialogAction) closes, whichever button was
 * used, runs the caller's completion.
 */
public final class DismissAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onComplete;
    public final int kind;

    public DismissAction(Function0 onComplete, Continuation continuation, int kind) {
        super(2, continuation);
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new DismissAction(onComplete, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
