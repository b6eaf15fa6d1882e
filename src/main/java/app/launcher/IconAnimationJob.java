package app.launcher;

import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 14: an options sheet's icon grows to its full size as the sheet opens
 * (ItemOptionsHolder.createScaleAnimator), once it is laid out (its size gives the start scale).
 */
public final class IconAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final ItemOptionsHolder holder;
    public final int kind;
    public int label;

    public IconAnimationJob(View view, ItemOptionsHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.view = view;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IconAnimationJob(this.view, this.holder, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconAnimationJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        ViewKt.doOnLayout(this.view, laidOut -> {
            ItemOptionsHolder.createScaleAnimator(this.holder, laidOut);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
