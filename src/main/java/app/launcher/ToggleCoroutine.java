package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Flips a toggle on click (SwitchedFunction 12). kind is the slot the click came from. */
public final class ToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToggleHost host;
    public final int kind;
    public int label;

    public ToggleCoroutine(ToggleHost host, Continuation continuation, int kind) {
        super(2, continuation);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ToggleCoroutine(host, completion, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = host.toggle.invoke(this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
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
