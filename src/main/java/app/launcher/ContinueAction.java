package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * "Continue" of an Anycons customize sheet (kinds 2 material, 3 outline chroma, 4 outline, 5 icon
 * shape): the choice is accepted (the flag is set) and the sheet closes.
 */
public final class ContinueAction extends SuspendLambda implements Callback {
    public final FlagHolder accepted;
    public final int kind;
    public Object receiver;

    public ContinueAction(FlagHolder accepted, Continuation continuation, int kind) {
        super(2, continuation);
        this.accepted = accepted;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ContinueAction action = new ContinueAction(accepted, continuation, kind);
        action.receiver = value;
        return action;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ContinueAction) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        accepted.enabled = true;
        if (receiver instanceof DialogScope) {
            ((DialogScope) receiver).dismiss();
        }
        return Unit.INSTANCE;
    }
}
