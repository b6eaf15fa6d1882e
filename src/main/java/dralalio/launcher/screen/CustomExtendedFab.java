package dralalio.launcher.screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The home screen's extended button. animationState: 0 idle, 1 hiding, 2 showing.
 */
public class CustomExtendedFab extends ExtendedFloatingActionButton {
    public int animationState;
    /**
     * Whether the button is extended, as the home fab's update (ThemeMapping case 6) tracks it
     * beside each extend/shrink, under the name of the library's own private field.
     */
    public boolean isExtended;
    /** Set when a hide was started because of the home state; the next show clears it. */
    public boolean pendingHide;

    public CustomExtendedFab(Context context) {
        super(context);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether taps reach the button. */
    public boolean isInteractive() {
        return isClickable();
    }

    public void setInteractive(boolean interactive) {
        setClickable(interactive);
    }

    /** state 0 enables the button, any other disables it; a given icon replaces the current one. */
    public void setState(int state, Drawable icon) {
        setEnabled(state == 0);
        if (icon != null) {
            setIcon(icon);
        }
    }

    /**
     * Animates the button out (mode 0) or in (any other mode); callback, when given, is told when
     * the animation ends.
     */
    public void animateVisibility(int mode, ExtendedFloatingActionButton.OnChangedCallback callback) {
        if (mode == 0) {
            if (callback != null) {
                hide(callback);
            } else {
                hide();
            }
        } else {
            pendingHide = false;
            if (callback != null) {
                show(callback);
            } else {
                show();
            }
        }
    }
}
