/*
 * Continuation for a suspended SettingsFlow.collectKeys call. Its public fields give that call a
 * place to keep a list, two key sets and the delivered result while it is suspended.
 */
package app.launcher;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation3 extends ContinuationImpl {
    public List items;
    public Set keys;
    public int flags;
    public Object result;
    public Set seenKeys;
    public final SettingsFlow owner;

    public ResultContinuation3(SettingsFlow settingsFlow, Continuation continuation) {
        super(continuation);
        this.owner = settingsFlow;
    }

    // Resumes the owner's suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells collectKeys that it is being resumed with this continuation,
        // not called fresh.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collectKeys(this);
    }
}
