package app.launcher;

import android.view.View;

/** Moves a view one frame on; handled tells whether the last frame changed it. */
public abstract class ViewDispatcher {
    public boolean handled;

    public abstract boolean dispatch(float dt, long ticksPerSecond, View view, MultiRoleHolder role);
}
