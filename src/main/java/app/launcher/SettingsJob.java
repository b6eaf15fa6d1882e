package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The work a settings click starts once its screen is gone: the settings list is built again so
 * that it shows the changed value.
 */
public final class SettingsJob extends SuspendLambda implements SuspendFunction2 {
    public final boolean enabled;
    public final SettingsCoordinator coordinator;
    public final int kind;

    public SettingsJob(boolean enabled, SettingsCoordinator coordinator, Continuation continuation, int kind) {
        super(2, continuation);
        this.enabled = enabled;
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsJob(enabled, coordinator, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsJob) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        coordinator.refreshSettings();
        return UnitValue.INSTANCE;
    }
}
