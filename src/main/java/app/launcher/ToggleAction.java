package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The action of an enable or disable button: passes the sheet's receiver and the chosen state to
 * the callback. Mode 0 is the enable (or keep enabled) button; modes 1 and 2 the disable (or keep
 * disabled) ones. enabled tells whether the feature was on when the sheet opened.
 */
public final class ToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Object callback;
    public final Object payload;
    public final int mode;
    public Object receiver;
    public int label;

    public ToggleAction(boolean enabled, Object callback, Object payload, Continuation continuation, int mode) {
        super(2, continuation);
        this.enabled = enabled;
        this.callback = callback;
        this.payload = payload;
        this.mode = mode;
    }

    /** A copy bound to the sheet's receiver (how the sheet starts it as a coroutine). */
    @Override
    public Continuation create(Object receiver, Continuation continuation) {
        ToggleAction action = new ToggleAction(enabled, callback, payload, continuation, mode);
        action.receiver = receiver;
        return action;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((ToggleAction) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (((Function3) callback).invoke(receiver, Boolean.valueOf(mode == 0), this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
