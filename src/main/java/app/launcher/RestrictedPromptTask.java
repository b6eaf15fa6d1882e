package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import dralalio.launcher.R;

import b.ContextKeys;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A pro-only icon of an icon pack was picked for an item (OptionAction's default branch) without a
 * pro licence: the pro notice is shown (as UpgradePrompt shows it) and nothing is applied.
 */
public final class RestrictedPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final int kind;
    public int label;

    public RestrictedPromptTask(SheetController controller, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new RestrictedPromptTask(this.controller, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        Context context = (Context) ContextKeys.getKoinApplication().get(ClassRef.of(Context.class), null, null);
        new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context, R.string.pro_feature_discovered, Toast.LENGTH_SHORT).show();
        });
        return UnitValue.INSTANCE;
    }
}
