package app.launcher;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlinx.coroutines.CoroutineScope;

/** Controls a home session: its coroutine scope, the panel it waits on and the large button. */
public class SessionController {
    public CoroutineScope scope;
    public Object pending;

    /** Puts the controller to work on its host; the base has nothing to set up. */
    public void attach() {
    }

    /** An upward fling brings the hidden large button in; true when it was animated. */
    public boolean shouldAnimateFab(FloatingActionButton fab, float velocityY) {
        if (fab == null || fab.getVisibility() == View.VISIBLE) return false;
        fab.show();
        return true;
    }
}
