package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A sheet button that opens a system settings screen. Kind 3 is the date and time settings (the
 * analytics request's "open clock settings"); any other kind opens the general settings.
 */
public final class OpenSettingsAction implements Callback {
    public final int kind;
    public final int flags;

    public OpenSettingsAction(int kind, int flags, Continuation continuation) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object host, Object result) {
        Context context = ((DialogScope) host).context;
        String action = kind == 3 ? Settings.ACTION_DATE_SETTINGS : Settings.ACTION_SETTINGS;
        context.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
