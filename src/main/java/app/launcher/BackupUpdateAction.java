package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The "Update" button of the dialogs that say a backup (or an imported theme) was made with a newer
 * version: opens this app's page in the store, so the app can be updated before it is restored.
 */
public final class BackupUpdateAction implements Function2 {
    @Override
    public final Object invoke(Object scope, Object result) {
        Context context = ((DialogScope) scope).context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        CompatUtils.startActivityOrShowToast(intent, context, null);
        return Unit.INSTANCE;
    }
}
