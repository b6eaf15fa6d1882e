/*
 * Holds the suspended state of UpdateTipManager.checkForUpdateTip, and re-enters that method when
 * resumed.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationHolder extends ContinuationImpl {
    public int label;
    public Object next;
    public final UpdateTipManager owner;

    public ContinuationHolder(UpdateTipManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.next = obj;
        // The sign bit is set while the low bits keep the saved step, marking this object as a
        // frame being resumed.
        this.label |= 0x80000000;
        return this.owner.checkForUpdateTip(this);
    }
}
