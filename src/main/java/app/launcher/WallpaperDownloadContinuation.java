/*
 * Holds the suspended state of a coroutine that the owner's dispatch method runs. Its fields keep
 * the download target, session, progress, error and last result across suspensions, and label
 * records where execution picks up again.
 */
package app.launcher;

import dralalio.launcher.niagarald.LauncherApp;
import dralalio.launcher.util.exception.HttpException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WallpaperDownloadContinuation extends ContinuationImpl {
    public DownloadTarget target;
    public DownloadSession session;
    public Object result;
    public HttpException error;
    public DownloadProgress progress;
    public int label;
    public final LauncherApp owner;

    public WallpaperDownloadContinuation(LauncherApp owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label keeps its lower bits and marks this continuation as a
        // resumption when dispatch is entered again with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
