package app.launcher;

import android.view.View;
import android.view.ViewGroup;

/**
 * A callback of a fragment transition in a container, picked by kind. 20: the seeked transition
 * went back to its start; every operation's view is put into its final state in the container.
 */
public final class ContainerCallback implements Runnable {
    public final int kind;
    public final LauncherState state;
    public final ViewGroup container;

    public ContainerCallback(int kind, LauncherState state, ViewGroup container) {
        this.kind = kind;
        this.state = state;
        this.container = container;
    }

    @Override
    public void run() {
        if (kind != 20) {
            throw new IllegalStateException("No callback " + kind);
        }
        for (Object info : state.items) {
            PendingOperation operation = (PendingOperation) ((OperationInfo) info).operation;
            View view = operation.subject.getView();
            if (view != null) {
                operation.applyFinalState(view, container);
            }
        }
    }
}
