package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine AnimatedValueMapper launches for a bound item: runs the suspend function
 * AnimationBinder (AnimationBinder.kt) with the mapper's values on the host's scope.
 */
public final class AnimationBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean clearWallpaper;
    public final ArtistHost waiter;
    public final View container;
    public final boolean looping;
    public final Function1 action;
    public final int animationRes;
    public int label;

    public AnimationBinder(boolean clearWallpaper, ArtistHost waiter, View container, boolean looping,
            Function1 action, int animationRes, Continuation completion) {
        super(2, completion);
        this.clearWallpaper = clearWallpaper;
        this.waiter = waiter;
        this.container = container;
        this.looping = looping;
        this.action = action;
        this.animationRes = animationRes;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnimationBinder(clearWallpaper, waiter, container, looping, action, animationRes, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnimationBinder) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (AnimationBinderKt.AnimationBinder(clearWallpaper, waiter, container, looping, action,
                        animationRes, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
