package app.launcher;

/**
 * A callback of a fragment transition, picked by kind. 16: the transition of all the state's
 * operations has ended; each operation's effect completes.
 */
public final class LauncherCallback implements Runnable {
    public final int kind;
    public final LauncherState state;

    public LauncherCallback(int kind, LauncherState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() {
        if (kind != 16) {
            throw new IllegalStateException("No callback " + kind);
        }
        LogGate.isLoggable(2);
        for (Object info : state.items) {
            ((PendingOperation) ((OperationInfo) info).operation).completeEffect();
        }
    }
}
