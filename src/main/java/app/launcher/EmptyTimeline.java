/*
 * A Timeline with no windows and no periods, so every index is out of range and each index-based
 * accessor throws IndexOutOfBoundsException.
 */
package app.launcher;

import androidx.media3.common.Timeline;

public final class EmptyTimeline extends Timeline {
    @Override
    public int getIndexOfPeriod(Object uid) {
        // No uid can match a period, so -1 reports it as absent.
        return -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period,
            boolean setIdentifiers) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public Window getWindow(int windowIndex, Window window,
            long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getWindowCount() {
        return 0;
    }
}
