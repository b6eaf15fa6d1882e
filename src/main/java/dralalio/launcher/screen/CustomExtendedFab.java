package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The home screen's extended button. animationState: 0 idle, 1 hiding, 2 showing.
 */
public class CustomExtendedFab extends ExtendedFloatingActionButton {
    public int animationState;

    public CustomExtendedFab(Context context) {
        super(context);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
