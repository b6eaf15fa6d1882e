/*
 * Answers every dispatch with the inherited handled flag and ignores the time step, view and role
 * arguments.
 */
package app.launcher;

import android.view.View;

public final class ViewDispatchHandler extends ViewDispatcher {
    @Override
    public final boolean dispatch(float dt, long ticksPerSecond, View view, MultiRoleHolder role) {
        return handled;
    }
}
