package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine that starts the gift handler's offer. */
public final class GiftHandlerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardGiftHandler handler;
    public final int kind;

    public GiftHandlerTask(RewardGiftHandler handler, Continuation continuation, int kind) {
        super(2, continuation);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GiftHandlerTask(handler, completion, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GiftHandlerTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        handler.start();
        return Unit.INSTANCE;
    }
}
