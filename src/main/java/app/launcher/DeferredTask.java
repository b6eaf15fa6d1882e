/*
 * Runs one of two deferred steps for a LauncherState, chosen by which constructor was used. Kind 0
 * starts the state's task runner on the container and target. Kind 1 scans the pending operations:
 * if any is not transitioning, it registers an end listener and cancels the signal; otherwise it
 * completes through the state's controller with a container callback.
 */
package app.launcher;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class DeferredTask extends BaseTask implements Function0 {

    /**
     * Set only by the constructors: 0 for (state, viewGroup, obj) and 1 for (state, obj,
     * viewGroup).
     */
    public final int kind;
    public final LauncherState launcher;
    public final ViewGroup container;
    public final Object target;

    public DeferredTask(LauncherState launcherState, ViewGroup viewGroup, Object obj) {
        super(0);
        this.kind = 0;
        this.launcher = launcherState;
        this.container = viewGroup;
        this.target = obj;
    }

    /**
     * Same fields as the other constructor, but the swapped argument order selects kind 1.
     */
    public DeferredTask(LauncherState launcherState, Object obj, ViewGroup viewGroup) {
        super(0);
        this.kind = 1;
        this.launcher = launcherState;
        this.target = obj;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.runner.start(this.container, this.target);
                return UnitValue.INSTANCE;
            default:
                LauncherState nl = this.launcher;
                ArrayList arrayList = nl.items;
                TaskRunner taskRunner = nl.runner;
                // An empty list skips the scan and goes straight to completion.
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // As soon as one operation is not transitioning, the end listener path is taken.
                        if (!((PendingOperation) ((OperationInfo) it.next()).operation).transitioning) {
                            LogGate.isLoggable(2);
                            CancelSignal waiter = new CancelSignal();
                            // The listener is attached to the first item's subject, not to the
                            // item that was found not transitioning.
                            OperationInfo viewHolder = (OperationInfo) arrayList.get(0);
                            OperationTarget viewTypeInfo = ((PendingOperation) viewHolder.operation).subject;
                            LauncherCallback completion = new LauncherCallback(16, nl);
                            taskRunner.setEndListener(viewTypeInfo, this.target, waiter, completion);
                            // The signal is cancelled right after it is passed to setEndListener.
                            waiter.cancel();
                            return UnitValue.INSTANCE;
                        }
                    }
                }
                // Reached when the list is empty or every operation is transitioning.
                ViewGroup container = this.container;
                LogGate.isLoggable(2);
                taskRunner.complete(nl.controller, new ContainerCallback(20, nl, container));
                return UnitValue.INSTANCE;
        }
    }
}
