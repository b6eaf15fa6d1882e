package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The load of the user's saved state of a list sheet (SwitchAction 1, kind 1): reads the item the
 * user chose last from the sheet's preference into the state, then marks the sheet's load done.
 */
public final class LoadStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeTaskState state;
    public final int kind;
    public int label;

    public LoadStateTask(ThemeTaskState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadStateTask(state, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadStateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        ThemeTaskState.Flags flags = state.flags;
        if (flags.preferences != null && flags.key != null) {
            state.userState = flags.preferences.getString(flags.key, null);
        }
        ((ListSheet) state.payload).loadState = DialogButton.NEUTRAL;
        return Unit.INSTANCE;
    }
}
