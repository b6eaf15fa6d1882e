/*
 * Continuation frame that stores the resumed result and re-enters FlowEmitter.startOnce with
 * itself, so the emitter picks up from its saved label.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public int label;
    public final FlowEmitter owner;
    public Object result;

    public ResumingContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on label flags this frame as being resumed when startOnce reads it
        // back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startOnce(0, this);
    }
}
