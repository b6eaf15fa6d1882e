/*
 * Holds IconPage.resume's working values between suspensions. When resumed, invokeSuspend saves
 * the incoming result, sets the sign bit of flags and calls resume again with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation4 extends ContinuationImpl {
    public FlowCollector collector;
    public HostState state;
    public Object result;
    public IconPackInfo iconPack;
    public String key;
    public int flags;
    public final IconPage owner;

    public SuspendContinuation4(IconPage iconPage, Continuation completion) {
        super(completion);
        this.owner = iconPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Every ordinary argument is null; this object alone carries the saved state back into
        // resume.
        return this.owner.resume(null, null, null, this);
    }
}
