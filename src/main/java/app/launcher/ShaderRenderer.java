package app.launcher;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

/**
 * Drives the shader views attached to it: while any is attached, every frame redraws them all, so
 * their animations run on one clock.
 */
public final class ShaderRenderer implements Choreographer.FrameCallback {
    public final ArrayList<View> views = new ArrayList<>();

    public final void attach(View view) {
        if (views.isEmpty()) Choreographer.getInstance().postFrameCallback(this);
        views.add(view);
    }

    public final void detach(View view) {
        views.remove(view);
        if (views.isEmpty()) Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        for (View view : views) view.invalidate();
        if (!views.isEmpty()) Choreographer.getInstance().postFrameCallback(this);
    }
}
