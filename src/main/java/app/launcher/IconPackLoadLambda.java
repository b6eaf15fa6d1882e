package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.koin.java.KoinJavaComponent;

/**
 * The task of the "changing icon pack" sheet: switches the launcher to the installed pack named
 * packName, then closes the sheet when the sheet is set to close when its task ends.
 */
public final class IconPackLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String packName;
    public final IconPage page;
    public final int kind;
    private Object scope;
    private int label;

    public IconPackLoadLambda(String packName, IconPage page, Continuation continuation, int kind) {
        super(2, continuation);
        this.packName = packName;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        IconPackLoadLambda lambda = new IconPackLoadLambda(packName, page, completion, kind);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconPackLoadLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The sheet starts its task before it is shown: the pack is applied once it shows,
                // so that closing it when done closes a shown sheet.
                label = 1;
                if (kotlinx.coroutines.YieldKt.yield(this) == suspended) {
                    return suspended;
                }
            }
            // fall through
            case 1: {
                ResultKt.throwOnFailure(result);
                IconPackManager manager = KoinJavaComponent.get(IconPackManager.class);
                // Applied as the page applies a chosen pack: with its label, and kept as the
                // current theme's (IconPackApplying.apply).
                String packLabel = page != null && page.pack instanceof IconPackInfo && packName.equals(((IconPackInfo) page.pack).packageName)
                        ? ((IconPackInfo) page.pack).label : null;
                label = 2;
                result = IconPackApplying.apply(manager, new IconPackRef(packName, packLabel), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (!Boolean.TRUE.equals(result)) {
            Log2.logger.logVerbose("Could not apply icon pack " + packName);
        }
        if (scope instanceof DialogScope && ((DialogScope) scope).dismissAfterTask) {
            ((DialogScope) scope).dismiss();
        }
        return Unit.INSTANCE;
    }
}
