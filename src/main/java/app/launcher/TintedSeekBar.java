/*
 * SeekBar that delegates an extra overlay drawable to a SeekBarTintHelper. The helper loads its
 * attributes at construction. The overlay's state and state jumps follow the bar's own, and the
 * overlay is drawn after the bar.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import dralalio.launcher.R;

public class TintedSeekBar extends SeekBar {
    public final SeekBarTintHelper tintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeVerifier.verify(getContext(), this);
        this.tintHelper = new SeekBarTintHelper(this);
        // Attributes are read with the same seekBarStyle default as the superclass, so the helper
        // sees the same styling.
        this.tintHelper.loadAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTintHelper helper = this.tintHelper;
        Drawable drawable = helper.overlayDrawable;
        if (drawable != null && drawable.isStateful()) {
            // setState returns false when the new state leaves the overlay unchanged, so the
            // redraw is skipped in that case.
            if (!drawable.setState(helper.view.getDrawableState())) {
                return;
            }
            helper.view.invalidateDrawable(drawable);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        SeekBarTintHelper helper = this.tintHelper;
        Drawable drawable = helper.overlayDrawable;
        if (drawable != null) {
            // Ends any running state transition on the overlay at once, matching the bar's own
            // drawables.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is drawn after super.onDraw, so it appears on top of the track and thumb.
        this.tintHelper.drawOverlay(canvas);
    }
}
