/*
 * Abstract holder for a range, scale and start/end times that subclasses apply.
 */
package app.launcher;

import android.util.Range;

public abstract class AbstractRangeConfig {
    public Range bounds;
    public double scale;
    public long startTime;
    public long endTime;
    public abstract void apply();
}
