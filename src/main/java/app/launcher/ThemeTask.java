package app.launcher;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Theme work launched on the theme manager's scope; kind 13 saves theme through the manager's
 * store and, once it is saved, adds it to themes (the caller's saved themes) unless it is there.
 */
public final class ThemeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeManager manager;
    public final SizeKey theme;
    public final Collection themes;
    public final int kind;
    public int label;

    public ThemeTask(ThemeManager manager, SizeKey theme, Collection themes, Continuation continuation, int kind) {
        super(2, continuation);
        this.manager = manager;
        this.theme = theme;
        this.themes = themes;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ThemeTask(manager, theme, themes, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThemeTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = manager.getStore().saveThemeOrError(theme, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed save (an error) leaves the collection as it was.
        if (result == null && !themes.contains(theme)) {
            themes.add(theme);
        }
        return UnitValue.INSTANCE;
    }
}
