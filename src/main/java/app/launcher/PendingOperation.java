package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation a fragment transition runs on its subject: whether it is being driven by a seek
 * (transitioning), the state its subject's view ends in, and what runs once its effect completed.
 */
public final class PendingOperation {
    /** The final state that takes the view out of its container. */
    public static final int REMOVED = -1;

    public final OperationTarget subject;
    /** The view's final visibility (View.VISIBLE, INVISIBLE, GONE) or REMOVED. */
    public final int finalState;
    public boolean transitioning;
    public boolean completed;
    private final List<Runnable> completionListeners = new ArrayList<>();

    public PendingOperation(OperationTarget subject, int finalState, boolean transitioning) {
        this.subject = subject;
        this.finalState = finalState;
        this.transitioning = transitioning;
    }

    public void addCompletionListener(Runnable listener) {
        completionListeners.add(listener);
    }

    /** Puts the view into the operation's final state within the container. */
    public void applyFinalState(View view, ViewGroup container) {
        if (finalState == REMOVED) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            return;
        }
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setVisibility(finalState);
    }

    /** The operation's effect has ended: its completion listeners run, once. */
    public void completeEffect() {
        if (completed) {
            return;
        }
        completed = true;
        transitioning = false;
        for (Runnable listener : new ArrayList<>(completionListeners)) {
            listener.run();
        }
        completionListeners.clear();
    }
}
