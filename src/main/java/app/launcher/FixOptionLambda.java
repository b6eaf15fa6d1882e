package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;

/**
 * An option of the broken-notifications sheet: 0 opens the battery optimisation settings, 1 the
 * app's own settings page, where autostart is allowed.
 */
public final class FixOptionLambda implements Callback {
    public final Object controller;
    public final Context context;
    public final int kind;

    public FixOptionLambda(Object controller, Context context, int kind) {
        this.controller = controller;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        Intent intent = kind == 0 ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
