// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator: the registry's artifact can't
// be resolved here (its POM imports a BOM that isn't served). Only the "worm" view (the moving dot),
// whose width the callers animate; the worm's field has the library's name.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WormDotsIndicator extends FrameLayout {
    /** The worm that slides over the dots. */
    public final View dotIndicatorView;
    private final int size;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (8 * context.getResources().getDisplayMetrics().density);
        dotIndicatorView = new View(context);
        dotIndicatorView.setBackground(dot(0xFF000000));
        addView(dotIndicatorView, new LayoutParams(size, size));
    }

    private GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
