package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Kind 0: an options sheet whose item's state is ready again draws its rows anew. */
public final class OptionsRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemOptionsHolder holder;
    public final int kind;
    public int label;

    public OptionsRefreshJob(ItemOptionsHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OptionsRefreshJob(this.holder, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OptionsRefreshJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        this.holder.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
