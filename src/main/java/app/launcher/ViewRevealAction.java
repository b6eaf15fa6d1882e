/*
 * Hides one view and reveals its siblings the first time the screen resumes, and then stops
 * listening. Starting the screen renews the listener's registration through onPause. Create,
 * detach and destroy need no action.
 */
package app.launcher;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewRevealAction implements LifecycleListener {
    public final View view;
    public final ArrayList siblings;

    public ViewRevealAction(View view, ArrayList siblings) {
        super();
        this.view = view;
        this.siblings = siblings;
    }

    @Override
    public void onCreate(ScreenController controller) {
    }

    @Override
    public void onResume(ScreenController controller) {
        this.hideAndShowSiblings(controller);
    }

    @Override
    public final void hideAndShowSiblings(ScreenController controller) {
        // Unregistering first makes the swap happen only once. GONE also removes the hidden view
        // from the layout, instead of just making it invisible.
        controller.unregister(this);
        this.view.setVisibility(View.GONE);
        Iterator iterator = this.siblings.iterator();
        while (iterator.hasNext()) {
            ((View)iterator.next()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart(ScreenController controller) {
        this.onPause(controller);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPause(ScreenController controller) {
        // Any existing registration is removed before registering again, so the listener is added
        // back fresh.
        controller.unregister(this);
        controller.register(this);
    }

    @Override
    public void onDestroy() {
    }
}
