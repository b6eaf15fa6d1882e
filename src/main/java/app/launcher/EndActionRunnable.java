package app.launcher;

/** Posted to a listener's thread: kind 7 hands a broadcast event to the listener. */
public final class EndActionRunnable implements Runnable {
    public final int kind;
    public final Object event;
    public final Object target;

    public EndActionRunnable(int kind, Object event, Object target) {
        this.kind = kind;
        this.event = event;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((BroadcastEvent) event).sendTo(target);
                return;
            default:
                throw new IllegalStateException("unknown action kind " + kind);
        }
    }
}
