/*
 * Runs a view's system-window inset computation starting from the insets in toBeChanged. It writes
 * back into toBeChanged the insets the view lets pass on, and insetsCopy receives the part the
 * view keeps for itself.
 */
package app.launcher;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static void copySystemWindowInsets(View view, Rect toBeChanged, Rect insetsCopy) {
        WindowInsets computed = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(toBeChanged)).build(), insetsCopy);
        Insets systemWindowInsets = computed.getSystemWindowInsets();
        toBeChanged.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
