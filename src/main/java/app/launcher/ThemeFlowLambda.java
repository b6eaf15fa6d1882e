package app.launcher;

import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update prompt's button (LauncherAction 21, kind 2): opens the update in the store (the
 * update's own link, else the app's store page, as UpdateChecker does) and closes the prompt.
 */
public final class ThemeFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckTarget target;
    public final UpdateInfo update;
    public final PromptHost host;
    public final int kind;
    public int label;

    public ThemeFlowLambda(CheckTarget target, UpdateInfo update, PromptHost host, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.update = update;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ThemeFlowLambda(this.target, this.update, this.host, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        String url = this.update.storeUrl != null ? this.update.storeUrl : "market://details?id=" + this.target.context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CompatUtils.startActivityOrShowToast(intent, this.target.context, null);
        this.host.dismiss();
        return UnitValue.INSTANCE;
    }
}
