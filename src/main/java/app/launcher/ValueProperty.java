/*
 * Exposes one float for an animation to read and write, chosen by kind: kind 0 reads and writes a
 * FloatHolder's value, and any other kind the width of a WormDotsIndicator's dot view. The object
 * passed in is only cast to View; the stored target is what changes.
 */
package app.launcher;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ValueProperty extends AnimatableProperty {
    public final int kind;
    public final Object target;

    public ValueProperty(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((FloatHolder) this.target).value;
            default:
                View it = (View) obj;
                return ((WormDotsIndicator) this.target).dotIndicatorView.getLayoutParams().width;
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.kind) {
            case 0:
                ((FloatHolder) this.target).value = f;
                return;
            default:
                View it = (View) obj;
                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) this.target;
                // The width is truncated to int, so 12.9 becomes 12, and requestLayout makes the
                // new width take effect.
                wormDotsIndicator.dotIndicatorView.getLayoutParams().width = (int) f;
                wormDotsIndicator.dotIndicatorView.requestLayout();
                return;
        }
    }
}
