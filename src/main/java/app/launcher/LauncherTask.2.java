package app.launcher;

import android.view.ViewGroup;

import j$.util.Objects;

public final class LauncherTask extends BaseTask implements ActionSupplier {
    public final LauncherState host;
    public final ViewGroup container;
    public final Object tag;
    public final ListenerViewRef resultHolder;

    @Override
    public final Object call() {
        // Only the log level checks remain; their results are unused.
        FragmentLog.isLoggable(2);
        LauncherState launcherState = this.host;
        launcherState.result = launcherState.taskRunner.prepare(this.container, this.tag);
        // A null result marks the host skipped, and no deferred task is created.
        if (this.host.result == null) {
            FragmentLog.isLoggable(2);
            this.host.skipped = true;
            return UnitValue.INSTANCE;
        }
        // The holder keeps the task for later use, replacing any earlier one.
        this.resultHolder.task = new DeferredTask(this.host, this.tag, this.container);
        if (FragmentLog.isLoggable(2)) {
            Objects.toString(this.host.fromState);
            Objects.toString(this.host.toState);
        }
        return UnitValue.INSTANCE;
    }

    public LauncherTask(LauncherState launcherState, ViewGroup transitionsContainer, Object tag, ListenerViewRef resultHolder) {
        super(0);
        this.host = launcherState;
        this.container = transitionsContainer;
        this.tag = tag;
        this.resultHolder = resultHolder;
    }
}
