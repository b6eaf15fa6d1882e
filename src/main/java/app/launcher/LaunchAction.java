package app.launcher;

import android.content.ComponentName;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Starts the launcher activity of an app entry. */
public final class LaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityLauncher launcher;
    public final AppEntry entry;
    public final int kind;

    public LaunchAction(ActivityLauncher launcher, AppEntry entry, Continuation continuation, int kind) {
        super(2, continuation);
        this.launcher = launcher;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchAction(this.launcher, this.entry, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(this.entry.packageName, this.entry.className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.launcher.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
