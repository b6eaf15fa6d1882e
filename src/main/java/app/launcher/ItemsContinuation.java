/*
 * Holds a paused ItemsLoader.load call. It keeps the value it was resumed with, a state word and
 * the items list that load saved. On resume it calls load again with itself as the continuation.
 */
package app.launcher;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public final ItemsLoader owner;
    public Object result;
    public int resumeState;
    public List items;

    public ItemsContinuation(ItemsLoader itemsLoader, Continuation continuation) {
        super(continuation);
        this.owner = itemsLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state word as a resume. load is re-entered with a null first
        // argument, so it has to read its inputs from this object's saved fields.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
