package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The button of the "notifications may be broken" sheet that opens the setting to change: kind 1
 * the battery optimisation list, kind 0 the maker's autostart screen (the app's own settings page
 * where no autostart screen is known or it doesn't open).
 */
public final class BrokenSettingsAction implements Callback {
    public final int kind;
    public final Context context;

    public BrokenSettingsAction(int kind, Context context, Continuation continuation) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        Intent intent = this.kind == 1
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : CompatSupport.getAutostartIntent();
        if (intent == null || !start(intent)) {
            start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null)));
        }
        return Unit.INSTANCE;
    }

    private boolean start(Intent intent) {
        try {
            this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
