// Stand-in for com.google.android.material.floatingtoolbar.FloatingToolbarLayout, which the material
// library version used here (1.4.0) lacks: a plain FrameLayout holding the toolbar's buttons.
package com.google.android.material.floatingtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingToolbarLayout extends FrameLayout {
    public FloatingToolbarLayout(Context context) {
        super(context);
    }

    public FloatingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
