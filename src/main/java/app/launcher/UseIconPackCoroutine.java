package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The "Use icon pack" button of the default-icon dialog (IconPackSetupAction's default case):
 * applies the pack, and apps it has no icon for (such as the app shown) are drawn in the pack's
 * shape (IconPackHandler). Invoked by the sheet with the sheet and the button's result.
 */
public final class UseIconPackCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final IconPackSource source;
    public final AppInfo app;
    public final IconPackHandler handler;
    public int label;

    public UseIconPackCoroutine(IconPackSource source, AppInfo app, IconPackHandler handler, Continuation continuation) {
        super(3, continuation);
        this.source = source;
        this.app = app;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object host, Object result, Object completion) {
        return new UseIconPackCoroutine(this.source, this.app, this.handler, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object applied = this.handler.apply(this.source, Boolean.TRUE, this);
                if (applied == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return applied;
                }
                return UnitValue.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
