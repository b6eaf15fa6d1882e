package app.launcher;

import android.content.pm.PackageManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The task of an app's sheet: loads the app's icon from the package manager when the app has none
 * loaded yet, so the sheet and the lists show it.
 */
public final class IconSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInfo app;
    public final int kind;
    private Object scope;

    public IconSuspendLambda(AppInfo app, Continuation continuation, int kind) {
        super(2, continuation);
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        IconSuspendLambda lambda = new IconSuspendLambda(app, completion, kind);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconSuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (app.icon == null && scope instanceof DialogScope) {
            try {
                app.icon = ((DialogScope) scope).context.getPackageManager().getActivityIcon(app.component);
            } catch (PackageManager.NameNotFoundException e) {
                // The app is gone; the sheet shows no icon.
            }
        }
        return Unit.INSTANCE;
    }
}
