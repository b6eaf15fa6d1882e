/*
 * Continuation frame that holds the locals of a SuspendInvoker routine (maps, an iterator, the
 * current entry and a label) so the routine can be re-entered after it suspends.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Map;

public final class ContinuationState extends SuspendFrame {
    public StateSource source;
    public Map targetMap;
    public int label;
    public Object pending;
    public Map sourceMap;
    public StateEntry entry;
    public Iterator iterator;
    public Object value;
    public final SuspendInvoker invoker;

    public ContinuationState(SuspendInvoker invoker, SuspendFrame completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit and keeps the low bits of label, then re-enters the invoker with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.invoke(this);
    }
}
