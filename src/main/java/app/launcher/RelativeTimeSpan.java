package app.launcher;

import android.content.Context;
import android.text.format.DateUtils;

/** A notification's time shown relative to now ("5 min. ago"), worked out each time it is read. */
public final class RelativeTimeSpan implements TimeLabel {
    public final Context context;
    public final long time;

    public RelativeTimeSpan(Context context, long time) {
        this.context = context;
        this.time = time;
    }

    public CharSequence getText() {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
