package app.launcher;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup over a calendar event; tapping the event opens the calendar at its time (SwitchedFunction case 6). */
public final class CalendarPopup extends PopupWindow {
    public final Context context;

    public CalendarPopup(Context context) {
        super(context);
        this.context = context;
    }
}
