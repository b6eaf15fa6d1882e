package app.launcher;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/** Runs a LabelQuery and gives its rows, each as its column values. */
public final class LabelRowReader {
    public final List<ContentValues> query(Database2 db, LabelQuery query) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        Cursor cursor = db.database.query(query.sql, query.args);
        try {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
