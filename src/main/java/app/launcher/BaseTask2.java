package app.launcher;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A back press handler that the activity's back dispatcher calls while it is enabled: run handles
 * the press. The hooks for a back gesture's progress (dispatchEvent), its cancel (onDetach) and
 * its start (onDestroy) do nothing unless a subclass acts on them; cancelled is the flag the
 * fragment back handling reads.
 */
public abstract class BaseTask2 extends OnBackPressedCallback {
    public boolean cancelled;
    /** Whether the handler should take back presses; updateCallback applies it. */
    public boolean hasSelection;
    /** Applies hasSelection as the handler's enabled state; its owner calls it after a change. */
    public FunctionReferenceImpl updateCallback = new EnabledUpdate(this);

    public BaseTask2(boolean enabled) {
        super(enabled);
        this.hasSelection = enabled;
    }

    /** BaseTask2.applyEnabled as a function reference. */
    private static final class EnabledUpdate extends FunctionReferenceImpl implements Function0 {
        EnabledUpdate(BaseTask2 receiver) {
            super(0, receiver, BaseTask2.class, "applyEnabled", "applyEnabled()V", 0);
        }

        @Override
        public Object invoke() {
            ((BaseTask2) this.receiver).applyEnabled();
            return Unit.INSTANCE;
        }
    }

    public final void applyEnabled() {
        setEnabled(this.hasSelection);
    }

    public abstract void run();

    public void dispatchEvent(TaskEvent event) {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    @Override
    public final void handleOnBackPressed() {
        run();
    }

    /** A back gesture began; run() follows if it completes. */
    public void onBackStarted() {
    }

    /** A back gesture moved on. */
    public void onBackProgressed(TaskEvent event) {
    }

    /** A back gesture was let go without going back. */
    public void onBackCancelled() {
    }
}
