package dralalio.launcher.backup.widgets;

import android.content.Context;
import android.content.Intent;

import app.launcher.DialogScope;
import app.launcher.UnitValue;
import kotlin.jvm.functions.Function2;

/**
 * A button action of the widget-restore dialogs, run with the dialog's scope. Kind 3 ("Restart
 * launcher", after a system component was unavailable) starts the launcher anew and ends this
 * process, as FontManager.restartApp does; arg is what the kind needs (none for 3).
 */
public final class BackupWidgetsAction implements Function2 {
    public final int kind;
    public final Object arg;

    public BackupWidgetsAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        if (kind != 3) {
            throw new IllegalStateException("No widget backup action of kind " + kind);
        }
        Context context = ((DialogScope) scope).context;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        return UnitValue.INSTANCE;
    }
}
