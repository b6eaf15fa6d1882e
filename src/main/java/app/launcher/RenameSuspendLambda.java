package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * What cancelling the rename sheet runs (ActionDispatcher2 5, kind 28): the rename is given up and
 * the item keeps its label. Run as the sheet's action, it gets the sheet and the result.
 */
public final class RenameSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenameController controller;
    public final int kind;

    public RenameSuspendLambda(RenameController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RenameSuspendLambda(this.controller, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RenameSuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        controller.cancel();
        return Unit.INSTANCE;
    }
}
