package app.launcher;

import android.graphics.Rect;
import android.view.View;

/** Draws a panel's view placed by gravity inside bounds (CaseLambda 0 and 2). */
public interface PanelRenderer {
    void render(View view, int gravity, Rect bounds);

    /**
     * render with a Kotlin default-argument mask: bit 4 unset means the bounds are given, set means
     * empty bounds; the higher bits (8, 16) are trailing arguments this form leaves at their defaults.
     */
    static void render(PanelRenderer renderer, View view, int gravity, Rect bounds, int defaults) {
        renderer.render(view, gravity, (defaults & 4) != 0 ? new Rect() : bounds);
    }
}
