package app.launcher;

import androidx.activity.OnBackPressedCallback;

/**
 * A back press handler that the activity's back dispatcher calls while it is enabled: run handles
 * the press. The hooks for a back gesture's progress (dispatchEvent), its cancel (onDetach) and
 * its start (onDestroy) do nothing unless a subclass acts on them; cancelled is the flag the
 * fragment back handling reads.
 */
public abstract class BaseTask2 extends OnBackPressedCallback {
    public boolean cancelled;

    public BaseTask2(boolean enabled) {
        super(enabled);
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
