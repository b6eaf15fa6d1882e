/*
 * MarginLayoutParams with no additions, created from an explicit width and height, from XML
 * attributes through a context, or from other layout params.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SimpleLayoutParams extends ViewGroup.MarginLayoutParams {
    public SimpleLayoutParams(int width, int height) {
        super(width, height);
    }

    public SimpleLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
