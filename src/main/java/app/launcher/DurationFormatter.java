package app.launcher;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

/** Writes durations in the user's language. */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** A number of days, such as "50 days". */
    public static String formatDays(Context context, int days) {
        MeasureFormat format = MeasureFormat.getInstance(context.getResources().getConfiguration().getLocales().get(0),
                MeasureFormat.FormatWidth.WIDE);
        return format.format(new Measure(days, MeasureUnit.DAY));
    }
}
