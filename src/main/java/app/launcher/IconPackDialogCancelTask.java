package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Cancelling the default-icon dialog (IconPackSetupAction's default case) drops the pending
 * choice of source: the pack in use when the dialog opened (previousPack, its key; null for the
 * system's icons) is put back if another one is in use now, and the stored answer for missing
 * icons is left as it was.
 */
public final class IconPackDialogCancelTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final IconPackSource source;
    public final String previousPack;
    public int label;

    public IconPackDialogCancelTask(IconPackSource source, String previousPack, Continuation continuation) {
        super(3, continuation);
        this.source = source;
        this.previousPack = previousPack;
    }

    @Override
    public final Object invoke(Object host, Object result, Object completion) {
        return new IconPackDialogCancelTask(this.source, this.previousPack, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                IconPackHandler handler = IconPackHandler.fromContainer();
                String current = handler.iconPackManager.getCurrentIconPackPackage();
                if (current == null ? this.previousPack == null : current.equals(this.previousPack)) {
                    return UnitValue.INSTANCE;
                }
                this.label = 1;
                Object applied = handler.apply(IconPackHandler.packOf(this.previousPack), null, this);
                if (applied == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return applied;
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
