package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A settings screen button's work, launched in the screen controller's scope with the screen host
 * it was tapped in: runs the controller's screen action kind on that host (SettingsLambda body 8
 * passes 23).
 */
public final class ScreenActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsScreenController controller;
    public final ScreenHost host;
    public final int kind;

    public ScreenActionLambda(SettingsScreenController controller, ScreenHost host, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScreenActionLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        controller.runScreenAction(kind, host);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenActionLambda(controller, host, continuation, kind);
    }
}
