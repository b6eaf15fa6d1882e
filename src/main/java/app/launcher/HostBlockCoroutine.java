package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs a host's suspend block once (the click hosts of SwitchedFunction: a page source load, an
 * item's action, a toggle). kind is the slot the click came from.
 */
public class HostBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Continuation<? super Unit>, Object> block;
    public final int kind;
    public int label;

    public HostBlockCoroutine(Function1<Continuation<? super Unit>, Object> block, Continuation continuation, int kind) {
        super(2, continuation);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HostBlockCoroutine(block, completion, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HostBlockCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = block.invoke(this);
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
