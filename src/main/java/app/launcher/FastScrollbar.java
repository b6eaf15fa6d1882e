package app.launcher;

import android.widget.FrameLayout;

import launcher.Scrollbar;

/** A section scrollbar that shows while enabled. */
public abstract class FastScrollbar extends Scrollbar {
    public FastScrollbar(FrameLayout container) {
        super(container);
    }

    public abstract boolean isEnabled();

    @Override
    public boolean isVisible() {
        return isEnabled();
    }

    /** Fits the label size to the sections. */
    public final void measureSections() {
        updateTextSize();
    }
}
