package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * Asks for runtime permissions through the activity that is shown. The activity hands every
 * answer to the listeners in pending, newest first; a request waits for the answer to its own
 * permission.
 */
public class PermissionRequester implements PermissionHost, ProBenefitStep {
    public final Context context;
    public final Listeners pending;
    public Activity activity;
    /**
     * Where dialog steps about a permission go: the screen model (ReportSink) of the activity that
     * made this requester, or a model of its own when it was made from a plain context.
     */
    public final Object reportChannel;

    public PermissionRequester(Context context) {
        this.context = context;
        this.pending = new Listeners();
        // The activity's model exists once the activity is attached (it has its application).
        this.reportChannel = context instanceof BaseActivity && ((BaseActivity) context).getApplication() != null
                && ((BaseActivity) context).getViewModel() instanceof ReportSink
                ? ((BaseActivity) context).getViewModel() : new ReportSink();
    }

    @Override
    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final Object requestPermission(final String permission, Continuation continuation) {
        if (hasPermission(permission)) {
            return Boolean.TRUE;
        }
        Activity activity = this.activity != null ? this.activity : ActivityTracker.instance.findForegroundActivity();
        if (activity == null) {
            return Boolean.FALSE;
        }
        final CompletableDeferred answer = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
        this.pending.entries.add(new Answer(permission, answer));
        activity.requestPermissions(new String[]{permission}, 1);
        return answer.await(continuation);
    }

    public final Object request(String permission, Continuation continuation) {
        return requestPermission(permission, continuation);
    }

    /** Why the app needs the permission, from the system's description of it, or empty. */
    public final CharSequence getRationale(String permission) {
        PackageManager pm = this.context.getPackageManager();
        try {
            CharSequence description = pm.getPermissionInfo(permission, 0).loadDescription(pm);
            return description != null ? description : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null));
        this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The Pro-benefit sheet this requester opens explains the calendar permission it asks for. */
    @Override
    public void apply(DialogScope dialog) {
        DialogSheetUtils.addMessageItem(dialog, getRationale(android.Manifest.permission.READ_CALENDAR), false, 14);
    }

    /** The listeners that wait for answers. */
    public static final class Listeners {
        public final ArrayList entries = new ArrayList();
    }

    /** Completes its request once the answer for its permission arrives, and leaves the list. */
    public final class Answer implements PermissionListener {
        public final String permission;
        public final CompletableDeferred result;

        Answer(String permission, CompletableDeferred result) {
            this.permission = permission;
            this.result = result;
        }

        public final void onResult(Activity activity, String permission, boolean granted) {
            if (this.permission.equals(permission)) {
                PermissionRequester.this.pending.entries.remove(this);
                this.result.complete(Boolean.valueOf(granted));
            }
        }

        /** The activity hands answers to its listeners as PermissionListeners (BaseActivity). */
        @Override
        public final void onResult(BaseActivity activity, String permission, boolean granted) {
            onResult((Activity) activity, permission, granted);
        }
    }
}
