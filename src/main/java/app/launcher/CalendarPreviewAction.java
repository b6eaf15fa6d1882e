package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Binds the calendar agenda tip sheet's preview row: the agenda's title and summary. */
public final class CalendarPreviewAction implements Function2 {
    public final CalendarDialogAction owner;
    public final int kind;

    public CalendarPreviewAction(CalendarDialogAction owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object view) {
        View root = (View) view;
        ((TextView) root.findViewById(R.id.header_text_view)).setText(R.string.pref_calendar_agenda_title);
        ((TextView) root.findViewById(R.id.content_text_view)).setText(R.string.pref_calendar_agenda_summary);
        return Unit.INSTANCE;
    }
}
