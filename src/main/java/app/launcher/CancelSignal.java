package app.launcher;

/** Cancels work in progress: cancel() runs the cancel listener, once. */
public final class CancelSignal {
    private boolean canceled;
    private Runnable onCancel;

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        Runnable listener;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            listener = onCancel;
        }
        if (listener != null) {
            listener.run();
        }
    }

    /** Sets what runs on cancel; runs it at once when the signal was already cancelled. */
    public void setOnCancelListener(Runnable listener) {
        boolean runNow;
        synchronized (this) {
            onCancel = listener;
            runNow = canceled && listener != null;
        }
        if (runNow) {
            listener.run();
        }
    }
}
