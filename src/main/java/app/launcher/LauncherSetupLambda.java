package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Setup work started by a listener; kind selects the body: 6 loads an app item's icon. */
public final class LauncherSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public LauncherSetupLambda(ActivityContext context, boolean flag, Session2 session, Continuation continuation, int kind) {
        this(kind, context, session, flag, continuation);
    }

    public LauncherSetupLambda(boolean flag, SettingsController controller, SettingsView view, Continuation continuation, int kind) {
        this(kind, controller, view, flag, continuation);
    }

    public LauncherSetupLambda(AppItem item, Context context, boolean forceLoad, Continuation continuation, int kind) {
        this(kind, item, context, forceLoad, continuation);
    }

    private LauncherSetupLambda(int kind, Object target, Object extra, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LauncherSetupLambda(this.kind, this.target, this.extra, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LauncherSetupLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 6: {
                AppItem item = (AppItem) this.target;
                return item.applicationInfo.loadIcon(item.packageManager);
            }
            default:
                throw new IllegalStateException("No task " + this.kind);
        }
    }
}
