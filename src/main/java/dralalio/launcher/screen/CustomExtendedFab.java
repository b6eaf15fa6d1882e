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
     * beside each extend/shrink; the field keeps the name its first-commit callers use.
     */
    public boolean FT97a9yWZs;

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
}
