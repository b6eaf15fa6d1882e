package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The "Learn more" button of the broken-notifications sheet (SetupDialogAction): opens the page
 * that explains how to keep the app running on this maker's phones; also the missing icon pack
 * sheet's "Get icon pack" (CaseLambda 19), which opens the pack's store page; and a feature
 * dialog's "Learn more" (CaseLambda 4), which hands the dialog's spec to its learn-more callback.
 */
public final class LearnMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;
    public final FeatureDialogSpec spec;
    public final Function1 callback;

    public LearnMoreAction(Context context, String url, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = url;
        this.spec = null;
        this.callback = null;
    }

    /** A feature dialog's "Learn more" (CaseLambda 4): its callback gets the dialog's spec; kind is the caller's tag. */
    public LearnMoreAction(FeatureDialogSpec spec, Function1 callback, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = null;
        this.url = null;
        this.spec = spec;
        this.callback = callback;
    }

    /** The missing icon pack sheet's "Get icon pack" (CaseLambda 19): the pack's store page; kind is the caller's tag. */
    public LearnMoreAction(Context context, IconPackRef iconPack, Continuation continuation, int kind) {
        this(context, "market://details?id=" + iconPack.packageName, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return callback != null ? new LearnMoreAction(spec, callback, completion, 2) : new LearnMoreAction(context, url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LearnMoreAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (callback != null) {
            callback.invoke(spec);
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CompatUtils.startActivityOrShowToast(intent, context, null);
        return Unit.INSTANCE;
    }
}
