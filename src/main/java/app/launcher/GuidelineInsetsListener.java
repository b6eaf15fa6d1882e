package app.launcher;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps content clear of the system bars: the start guideline moves down by the top inset, the
 * end guideline up by the bottom inset. The insets are passed on unchanged.
 */
public final class GuidelineInsetsListener implements OnApplyWindowInsetsListener {
    public final Guideline start;
    public final Guideline end;
    public final int extraMargin;

    public GuidelineInsetsListener(Guideline start, Guideline end, int extraMargin) {
        this.start = start;
        this.end = end;
        this.extraMargin = extraMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        start.setGuidelineBegin(bars.top + extraMargin);
        end.setGuidelineEnd(bars.bottom + extraMargin);
        return insets;
    }
}
