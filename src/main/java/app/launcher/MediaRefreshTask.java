package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Refreshes the media sessions of its refresher when launched. */
public final class MediaRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaRefresher refresher;
    public final int kind;

    public MediaRefreshTask(MediaRefresher refresher, Continuation continuation, int kind) {
        super(2, continuation);
        this.refresher = refresher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediaRefreshTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        refresher.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaRefreshTask(refresher, continuation, kind);
    }
}
