package app.launcher;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/**
 * Collects cursor rows into a list; kind 1 reads a row of CalendarSource.projection as an
 * EventSource.
 */
public final class CalendarCollector implements Function1<Cursor, Object> {
    public final java.util.List out;
    public final int kind;

    public CalendarCollector(java.util.List out, int kind) {
        this.out = out;
        this.kind = kind;
    }

    @Override
    public Object invoke(Cursor cursor) {
        if (kind != 1) {
            throw new IllegalStateException("No collector " + kind);
        }
        String name = cursor.isNull(1) ? "" : cursor.getString(1);
        String account = cursor.isNull(2) ? "" : cursor.getString(2);
        int color = cursor.isNull(3) ? 0 : cursor.getInt(3);
        out.add(new EventSource(color, cursor.getLong(0), name, account));
        return UnitValue.INSTANCE;
    }
}
