package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs a sheet's job after the option of the given kind changed in the holder's list. */
public final class ActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionCallbacks source;
    public final OptionHolder holder;
    public final int kind;
    public int label;

    public ActionLambda(ActionCallbacks source, OptionHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.source = source;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionLambda(this.source, this.holder, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object value = this.source.run(this);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
