/*
 * Draws a Scrollbar's sections on top of this layout's normal content, and passes the new width to
 * that scrollbar whenever the view is resized. Assigning a scrollbar triggers a redraw.
 */
package dralalio.launcher.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.Scrollbar;

public final class PreviewScrollbarView extends FrameLayout {
    public Scrollbar scrollbar;

    public PreviewScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Without this, a layout with no background can skip draw() entirely, and the sections
        // would never be painted.
        setWillNotDraw(false);
    }

    @Override public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Called after super.draw so the sections sit above the children; with no scrollbar set,
        // only the layout itself is drawn.
        if (scrollbar != null) scrollbar.drawSections(canvas);
    }

    public final Scrollbar getScrollbar() {
        return scrollbar;
    }

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scrollbar != null) scrollbar.onSectionSelected(w);
    }

    public final void setScrollbar(Scrollbar scrollbar) {
        this.scrollbar = scrollbar;
        // Redraws at once so the new scrollbar's sections appear without waiting for another
        // change.
        invalidate();
    }
}
