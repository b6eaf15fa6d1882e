package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Moves its children by the overscroll amount, so a list pulled past its end stretches like a
 * rubber band and springs back when the amount returns to zero.
 */
public class RubberBandLayout extends FrameLayout {
    public Object renderer;
    private float overscroll;

    public RubberBandLayout(Context context) {
        super(context);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float getOverscroll() {
        return this.overscroll;
    }

    public final void setOverscroll(float overscroll) {
        this.overscroll = overscroll;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(overscroll);
        }
    }
}
