package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work a settings screen launches in its own scope when its action is called (DispatchingFunction
 * case 2 passes kind 8): kind 8 builds the screen's page items again, so the page shows the
 * settings as they are now.
 */
public final class LauncherSuspendLambda4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public LauncherSuspendLambda4(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LauncherSuspendLambda4) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 8) {
            ((SettingsScreen) target).invalidate();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LauncherSuspendLambda4(target, continuation, kind);
    }
}
