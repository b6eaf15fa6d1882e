package app.launcher;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The built-in actions that run as coroutines on the home controller (ShortcutAction2): kind 0
 * locks the screen (action 7), kind 1 opens the system's wallpaper picker (action 32).
 */
public final class LauncherActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherController controller;
    public final int kind;

    public LauncherActionTask(LauncherController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LauncherActionTask(this.controller, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LauncherActionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 0:
                // Locks through the quick-lock accessibility service (or root before Android 9).
                new DefaultScreenLocker(this.controller.context).lockScreen(true, this);
                return Unit.INSTANCE;
            case 1: {
                Intent picker = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CompatUtils.startActivityOrShowToast(picker, this.controller.context, null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No task " + this.kind);
        }
    }
}
