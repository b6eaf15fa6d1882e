package dralalio.launcher.icon.icon_pack.custom_icon;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

/**
 * Uploads the user's custom icons to the icon server. That server is not part of the app, so an
 * upload is refused and the work ends as failed.
 */
public final class CustomIconUploadWorker extends CoroutineWorker {
    public CustomIconUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation continuation) {
        return runUpload(continuation);
    }

    public final Object runUpload(Continuation continuation) {
        return ListenableWorker.Result.failure();
    }
}
