/*
 * Resumes SyncTask.execute as a state machine. It stores the value it is resumed with, flags its
 * saved label, and re-enters execute with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl
{
    public final SyncTask owner;

    public Object result;

    public int state;

    public StateMachineContinuation(SyncTask task, Continuation completion)
    {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SyncTask task;

        int state;

        this.result = result;
        state     = this.state;
        // Setting bit 31 makes state negative while keeping the lower bits, which execute reads
        // back from this object.
        this.state = (state |= (1 << 31));
        task       = this.owner;

        return SyncTask.execute(task, null, this);
    }
}
