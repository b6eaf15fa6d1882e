package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The usage breaker's "change settings" button: opens the app's notification settings. */
public final class OpenSettingsLambda implements Callback {
    public final Object controller;
    public final Object target;
    public final int kind;

    public OpenSettingsLambda(Object controller, Object target, Continuation continuation, int kind) {
        this.controller = controller;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        Context context = ((DialogScope) host).context;
        CompatUtils.startActivityOrShowToast(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()), context, null);
        return Unit.INSTANCE;
    }
}
