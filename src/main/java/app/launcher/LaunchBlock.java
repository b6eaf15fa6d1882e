package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Kind 0: reads a ScopeLauncher's stale value again. */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopeLauncher launcher;
    public final int kind;

    public LaunchBlock(ScopeLauncher launcher, Continuation continuation, int kind) {
        super(2, continuation);
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchBlock(this.launcher, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind != 0) {
            throw new IllegalStateException("No block " + this.kind);
        }
        try {
            this.launcher.refresh();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
