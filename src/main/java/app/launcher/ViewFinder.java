package app.launcher;

import android.view.View;

/** Finds views by id in a host that may not have its view yet. */
public abstract class ViewFinder {
    public abstract View findView(int id);

    public abstract boolean hasView();
}
