/*
 * Continuation for a suspending call to WallpaperRepository.refresh with false. When it is
 * resumed, it records the result, sets the sign bit of flags and calls refresh again, passing
 * itself. The COROUTINE_SUSPENDED marker is returned unchanged, and any other outcome is wrapped
 * in a ResultHolder3.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendContinuation3 extends ContinuationImpl {
    public int label;
    public boolean suspended;
    public int flags;
    public Object result;
    public StateHolder delegate;

    public final dralalio.launcher.theming.wallpaper.management.WallpaperRepository repository;

    public SuspendContinuation3(dralalio.launcher.theming.wallpaper.management.WallpaperRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of flags intact.
        this.flags |= Integer.MIN_VALUE;
        Object outcome = this.repository.refresh(false, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new ResultHolder3(outcome);
    }
}
