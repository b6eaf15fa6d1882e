/*
 * Stores FlowEmitter.emit's owner and step while it is suspended. Resuming calls emit again with a
 * null value, since the data it needs is read from this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumer extends ContinuationImpl {
    public Input owner;
    public int label;
    public Object next;
    public final FlowEmitter function;

    public SuspendResumer(FlowEmitter function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.next = obj;
        this.label |= 0x80000000;
        return this.function.emit(null, this);
    }
}
