package app.launcher;

import dralalio.launcher.R;

/** Styled attribute sets of the clock views, read by index. */
public final class ClockAttrs {
    /** Corner colors 0-3, text size 4, vertical gap 5. */
    public static final int[] VERTICAL_CLOCK_VIEW = R.styleable.VerticalClockView;

    /** Pointer side 0 (none, top, bottom, start, end). */
    public static final int[] POINTER_SIDE = R.styleable.FloatingTipBodyView;
}
