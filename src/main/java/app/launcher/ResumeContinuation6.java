/*
 * Holds the saved state of a suspended persistStyle call, namely the label bits, the last result
 * and the captured text style, and re-enters that method when the coroutine resumes.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending AtAGlanceStyleController.persistStyle call.

public final class ResumeContinuation6 extends ContinuationImpl {

    public int labelBits;
    public Object resultValue;
    public final AtAGlanceStyleController delegate;

    public AtAGlanceTextStyle owner;

    public ResumeContinuation6(AtAGlanceStyleController delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The top bit of the label is the Kotlin coroutine marker for a resumed call, which lets
        // the suspend function tell a resumption from a fresh call.
        labelBits |= 0x80000000;
        return delegate.persistStyle(null, this);
    }
}
