/*
 * Resumes a suspended Preloader.preload call: invokeSuspend records the resumed value and calls
 * preload again with false and this object, whose label and savedFlag let preload continue.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreloadContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public int label;
    public Object result;
    public final Preloader preloader;

    public PreloadContinuation(Preloader preloader, SuspendContinuation continuation) {
        super(continuation);
        this.preloader = preloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.preloader.preload(false, this);
    }
}
