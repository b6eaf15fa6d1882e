package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.ContextKeys;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A pro-only icon was picked for an item (OptionAction's default branch) without a pro licence:
 * the subclass's pro prompt is shown on the main thread with the application context, and nothing
 * is applied.
 */
public abstract class ProPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final int kind;
    public int label;

    protected ProPromptTask(SheetController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    /** A new task of the same prompt, run with completion. */
    protected abstract ProPromptTask copy(Continuation completion);

    /** Shows the prompt; runs on the main thread. */
    protected abstract void prompt(Context context);

    @Override
    public final Object invoke(Object scope, Object completion) {
        return copy((Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        Context context = (Context) ContextKeys.getKoinApplication().get(ClassRef.of(Context.class), null, null);
        new Handler(Looper.getMainLooper()).post(() -> prompt(context));
        return UnitValue.INSTANCE;
    }
}
