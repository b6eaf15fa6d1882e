package app.launcher;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/** Writes LabelRows; a row whose key is taken replaces the stored one. */
public final class LabelRowWriter {
    public final void insertAll(Database2 db, Collection rows) {
        for (Object row : rows) {
            LabelRow labelRow = (LabelRow) row;
            db.database.insert(labelRow.table, SQLiteDatabase.CONFLICT_REPLACE, labelRow.values);
        }
    }
}
