package app.launcher;

/** A runnable posted with a delay; it runs its action unless it is removed first. */
public final class PendingRunnable implements Runnable {
    public final Runnable action;

    public PendingRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
