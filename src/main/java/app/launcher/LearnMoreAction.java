package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The "learn more" button of the setup sheet: opens the settings page of the package the sheet is
 * about, where its background and notification settings are.
 */
public final class LearnMoreAction implements Callback {
    public final Context context;
    public final String packageName;

    public LearnMoreAction(Context context, String packageName, Continuation continuation) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        String pkg = this.packageName != null ? this.packageName : this.context.getPackageName();
        try {
            this.context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no settings screen for it
        }
        return Unit.INSTANCE;
    }
}
