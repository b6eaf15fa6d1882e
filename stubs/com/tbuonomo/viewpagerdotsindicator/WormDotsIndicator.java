// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator: the registry's artifact can't
// be resolved here (its POM imports a BOM that isn't served). A row of dots with the "worm" view over
// them, whose width the callers animate; the worm's field keeps the scrambled name the callers use.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class WormDotsIndicator extends FrameLayout {
    public final LinearLayout dots;
    /** The worm that slides over the dots. */
    public final View aZvynrjtHltYXSlWQu7fej;
    private final int size;

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (8 * context.getResources().getDisplayMetrics().density);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        aZvynrjtHltYXSlWQu7fej = new View(context);
        aZvynrjtHltYXSlWQu7fej.setBackground(dot(0xFF000000));
        addView(aZvynrjtHltYXSlWQu7fej, new LayoutParams(size, size));
    }

    /** Shows count dots. */
    public void setDotCount(int count) {
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            v.setBackground(dot(0x40000000));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginEnd(size);
            dots.addView(v, lp);
        }
    }

    private GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
