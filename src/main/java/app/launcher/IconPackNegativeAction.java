package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The "Keep original" button of the default-icon dialog (IconPackSetupAction's default case):
 * applies the pack, and apps it has no icon for keep their original icons (IconPackHandler over
 * the container's icon pack manager and icon preferences). previousPack is the key of the pack in
 * use when the dialog opened (null for the system's icons): when it is already this pack only the
 * setting changes. The home list is then redrawn with the new icons.
 */
public final class IconPackNegativeAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final IconPackSource source;
    public final AppInfo app;
    public final String previousPack;
    public final HostState hostState;
    public int label;

    public IconPackNegativeAction(IconPackSource source, AppInfo app, String previousPack, HostState hostState, Continuation continuation) {
        super(3, continuation);
        this.source = source;
        this.app = app;
        this.previousPack = previousPack;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object host, Object result, Object completion) {
        return new IconPackNegativeAction(this.source, this.app, this.previousPack, this.hostState, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                IconPackHandler handler = IconPackHandler.fromContainer();
                String key = this.source.key();
                if (key == null ? this.previousPack == null : key.equals(this.previousPack)) {
                    // The pack is in use already: only the answer for its missing icons is stored.
                    handler.preferences.reshapePreference.setEnabled(false);
                    break;
                }
                this.label = 1;
                Object applied = handler.apply(this.source, Boolean.FALSE, this);
                if (applied == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return applied;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.hostState.applyItems(this.hostState.read(), false);
        return UnitValue.INSTANCE;
    }
}
