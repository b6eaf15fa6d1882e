/*
 * Resumable frame for TaskRunner: resuming records the result, marks label as resumed and
 * re-enters owner.execute with this frame.
 */
package app.launcher;

public final class SuspendResumeContinuation extends SuspendFrame {
    public final TaskRunner owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(TaskRunner owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        // The sign bit flags that the call is being resumed.
        this.label = Integer.MIN_VALUE | this.label;
        // Whatever execute returns goes straight back to the resumer.
        return this.owner.execute(this);
    }
}
