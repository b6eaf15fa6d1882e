package app.launcher;

/**
 * Runs the launcher's short tasks: a task handed to run() runs at once on the calling thread.
 */
public class TaskRunner {
    /** Starts the transition (an android.transition.Transition) on the container's views. */
    public void start(android.view.ViewGroup container, Object transition) {
        if (transition instanceof android.transition.Transition) {
            android.transition.TransitionManager.beginDelayedTransition(container,
                    (android.transition.Transition) transition);
        }
    }

    /**
     * Runs onEnd once the transition of the target's operations ended, or as soon as signal is
     * cancelled (whichever comes first; onEnd runs once).
     */
    public void setEndListener(OperationTarget target, Object transition, CancelSignal signal, Runnable onEnd) {
        boolean[] done = new boolean[1];
        Runnable once = () -> {
            if (!done[0]) {
                done[0] = true;
                onEnd.run();
            }
        };
        signal.setOnCancelListener(once);
        if (transition instanceof android.transition.Transition) {
            ((android.transition.Transition) transition).addListener(new android.transition.TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(android.transition.Transition t) {
                    once.run();
                }
            });
        }
    }

    /**
     * Takes a seeked transition back to its start through its controller, then runs onDone. No
     * controller is prepared in this build (see prepare), so onDone runs at once.
     */
    public void complete(Object controller, Runnable onDone) {
        onDone.run();
    }
    public void run(Runnable task) {
        task.run();
    }

    /** Shows the sheet that builder fills (it gets the sheet's DialogScope) over the screen of the model. */
    public static void run(ReportSink screen, kotlin.jvm.functions.Function1 builder) {
        screen.dispatch(builder);
    }

    /**
     * Runs the owner's task with the argument (force: run even when its result is known). extra
     * and defaults are the callers' defaulted arguments (extra unused when null).
     */
    public static Object execute(TaskOwner owner, TaskArgument argument, boolean force, Object extra, int defaults) {
        return owner.run(argument, force);
    }

    /**
     * Prepares a seekable (controllable) transition of the container's views for the given
     * transition object, as a fragment transition controller; null when none can be prepared, and
     * the caller then marks the transition skipped. The fragment library of this build (1.3.6) has
     * no seekable transitions, so no controller is ever prepared.
     */
    public Object prepare(android.view.ViewGroup container, Object transition) {
        return null;
    }

    /**
     * The suspending form of a run (SuspendResumeContinuation re-enters it): tasks run at once in
     * run(), so nothing is pending and the call completes with Unit.
     */
    public Object execute(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
