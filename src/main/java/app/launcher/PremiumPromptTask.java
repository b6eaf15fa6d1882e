package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.content.Intent;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import b.ContextKeys;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * An Anycons icon was picked for an item (OptionAction's default branch) without a pro licence:
 * the screen that sells pro is opened (as AppDrawerImpl opens it) and nothing is applied.
 */
public final class PremiumPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final int kind;
    public int label;

    public PremiumPromptTask(SheetController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new PremiumPromptTask(this.controller, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        Context context = (Context) ContextKeys.getKoinApplication().get(ClassRef.of(Context.class), null, null);
        new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(context, PurchaseProActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
        });
        return UnitValue.INSTANCE;
    }
}
