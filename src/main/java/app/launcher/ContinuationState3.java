/*
 * Keeps the suspended state of SettingsFlow.execute between resumptions. label records where to
 * resume, savedSet and savedList carry values across a suspension, and invokeSuspend stores the
 * resumed value in result before handing this same object back to execute.
 */
package app.launcher;

import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState3 extends ContinuationImpl {
    public int label;
    public final SettingsFlow flow;
    public Object result;
    public Set savedSet;
    public List savedList;

    public ContinuationState3(SettingsFlow settingsFlow, Continuation completion) {
        super(completion);
        this.flow = settingsFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return this.flow.execute(this);
    }
}
