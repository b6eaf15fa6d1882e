package app.launcher;

import android.view.Choreographer;
import android.view.View;

/** Per-frame work for a view; kind 2 redraws a tutorial view every frame while it is attached. */
public final class FrameCallbackAction implements Choreographer.FrameCallback {
    public final int kind;
    public final View view;

    public FrameCallbackAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (kind == 2 && view.isAttachedToWindow()) {
            view.invalidate();
            ((TutorialView) view).getChoreographer().postFrameCallback(this);
        }
    }
}
