/*
 * Keeps the state of ResultSource.smartResult while it is suspended. The owner and item fields
 * carry values across the suspension point, and resuming calls smartResult again with this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public HostState owner;
    public int label;
    public Object next;
    public HostItem item;
    public final ResultSource function;

    public ResumeContinuation3(ResultSource function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.next = obj;
        this.label |= 0x80000000;
        // The null arguments are placeholders; the values smartResult needs are taken from this
        // frame's saved fields.
        return this.function.smartResult(null, null, this);
    }
}
