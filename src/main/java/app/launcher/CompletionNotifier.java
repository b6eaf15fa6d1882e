/*
 * Marks the pending task as completed while holding the task's monitor, then calls its completion
 * hook after the lock is released.
 */
package app.launcher;

public final class CompletionNotifier {
    public final PendingTask target;

    public CompletionNotifier(PendingTask pendingTask) {
        this.target = pendingTask;
    }

    public final void notifyDone() {
        PendingTask ccontext = this.target;
        synchronized (ccontext) {
            this.target.completed = true;
        }
        this.target.notifyCompleted();
    }
}
