package app.launcher;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class HideThenShowTransitionListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public HideThenShowTransitionListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Removing then re-adding the listener leaves it registered exactly once.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        // The source view is removed from layout once the transition finishes.
        this.view.setVisibility(View.GONE);
        ArrayList list = this.views;
        int size = list.size();
        // The listed views appear only after the transition ends, not when it
        // is cancelled.
        for (int i = 0; i < size; i++) {
            ((View) list.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
