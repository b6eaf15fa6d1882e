package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ThemeStateCollector.createState's frame: the key and label kept across its suspension. */
public final class CreateStateContinuation extends ContinuationImpl {
    public final ThemeStateCollector collector;
    public Object result;
    public int label;
    public StateKey savedKey;

    public CreateStateContinuation(ThemeStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so createState continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.createState(null, this);
    }
}
