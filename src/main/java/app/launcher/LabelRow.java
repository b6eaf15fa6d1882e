package app.launcher;

import android.content.ContentValues;

/** A row that LabelDao writes: its table and its column values. */
public final class LabelRow {
    public final String table;
    public final ContentValues values;

    public LabelRow(String table, ContentValues values) {
        this.table = table;
        this.values = values;
    }
}
