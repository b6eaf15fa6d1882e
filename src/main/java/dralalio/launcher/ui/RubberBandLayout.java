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
    /** The list inside runs sideways (the themes gallery): the overscroll moves the children sideways. */
    public boolean horizontal;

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
            if (horizontal) {
                getChildAt(i).setTranslationX(overscroll);
            } else {
                getChildAt(i).setTranslationY(overscroll);
            }
        }
    }
}
