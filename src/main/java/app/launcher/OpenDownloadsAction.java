package app.launcher;

import android.app.DownloadManager;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restore dialog's "Open downloads" button: opens the Downloads app, where backup files are
 * saved, from the activity the dialog is shown in. The backup-created dialog's item of the same
 * name builds it with its item kind and no host.
 */
public final class OpenDownloadsAction implements Function2 {
    public final BackupHost host;

    public OpenDownloadsAction(BackupHost host) {
        this.host = host;
    }

    public OpenDownloadsAction(int kind) {
        this(null);
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        CompatUtils.startActivityOrShowToast(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
                ((DialogScope) scope).context, null);
        return Unit.INSTANCE;
    }
}
