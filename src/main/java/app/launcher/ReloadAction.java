package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The icon config of a sheet's list changed (LauncherAction 0): the list's rows are drawn again,
 * so every icon is loaded with the new config. Launched in the sheet's scope (the main thread).
 */
public final class ReloadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemAdapter adapter;
    public final CloseableUtilsState state;
    public final int kind;
    public int label;

    public ReloadAction(ItemAdapter adapter, CloseableUtilsState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.adapter = adapter;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ReloadAction(this.adapter, this.state, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        this.adapter.notifyDataSetChanged();
        return UnitValue.INSTANCE;
    }
}
