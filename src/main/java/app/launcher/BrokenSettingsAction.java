package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A button of the broken-notifications sheet (SetupDialogAction): kind 0 opens the maker's autostart
 * screen (the app's settings page when the maker has none known), kind 1 the battery optimisation
 * settings.
 */
public final class BrokenSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;

    public BrokenSettingsAction(int kind, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new BrokenSettingsAction(kind, context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BrokenSettingsAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Intent intent;
        if (kind == 1) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        } else {
            intent = CompatSupport.getAutostartIntent();
            if (intent == null) {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            }
        }
        CompatUtils.startActivityOrShowToast(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), context, null);
        return Unit.INSTANCE;
    }
}
