package app.launcher;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/** Requests a runtime permission and runs the waiting callback once the permission is granted. */
public final class RequestLauncherImpl extends RequestLauncher {
    public final String permission;
    public Function0 pendingCallback;

    public RequestLauncherImpl(ActivityResultLauncher launcher, String permission) {
        super(launcher);
        this.permission = permission;
    }

    public final void launch(Function0 callback) {
        this.pendingCallback = callback;
        launch(this.permission, null);
    }

    /** The request's answer: the waiting callback runs only when granted, and is dropped either way. */
    public final void onResult(boolean granted) {
        Function0 callback = this.pendingCallback;
        this.pendingCallback = null;
        if (granted && callback != null) {
            callback.invoke();
        }
    }
}
