/*
 * Keeps the suspended state of SuspendRunner.setQuietMode, including a saved
 * SetQuietModeException, across suspensions, while label records the resume point.
 */
package app.launcher;

import dralalio.launcher.item_info.SetQuietModeException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
    public QuietModeTarget savedTarget;
    public QuietModeHandler savedHandler;
    public int label;
    public SetQuietModeException savedException;
    public QuietModeContext savedContext;
    public Boolean savedFlag;
    public QuietModeListener savedListener;
    public Object result;
    public final SuspendRunner runner;

    public ResumeContinuation2(SuspendRunner runner, Continuation continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the call below as a resumption of this saved frame, which continues
        // from label.
        this.label |= Integer.MIN_VALUE;
        return this.runner.setQuietMode(null, null, null, null, null, this);
    }
}
