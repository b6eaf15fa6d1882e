package app.launcher;

import dralalio.launcher.R;

/** Styled attribute sets of the clock views, read by index. */
public final class ClockAttrs {
    /** Corner colors 0-3, text size 4, vertical gap 5. */
    public static final int[] VERTICAL_CLOCK_VIEW = R.styleable.VerticalClockView;

    /** Of the minimalist clock: background text size 0, inner text padding 1, inner text size 2, text color 3. */
    public static final int[] ATTRS = R.styleable.MinimalistTextClockView;

    /** Of the overlap clock: cutout 0, primary color 1, secondary color 2, text size 3. */
    public static final int[] OverlapClockView = R.styleable.OverlapClockView;

    /** Pointer side 0 (none, top, bottom, start, end). */
    public static final int[] POINTER_SIDE = R.styleable.FloatingTipBodyView;
}
