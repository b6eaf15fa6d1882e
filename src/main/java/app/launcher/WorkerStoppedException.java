package app.launcher;

import java.util.concurrent.CancellationException;

/** A worker was stopped by the system while it ran; reason is the recorded stop reason. */
public final class WorkerStoppedException extends CancellationException {
    public final int reason;

    public WorkerStoppedException(int reason) {
        this.reason = reason;
    }
}
