package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The ThemeLogRecord table's data access: which theme was applied when. */
public class SizeDao {
    public final RoomDatabase database;
    public final InsertAdapter<SizeRow> insertAdapter = new InsertAdapter<SizeRow>("ThemeLogRecord") {
        @Override
        protected void bind(ContentValues values, SizeRow row) {
            // Id 0 gets a new id.
            if (row.entityId != 0) {
                values.put("entity_id", row.entityId);
            }
            values.put("theme_id", row.themeId);
            values.put("applied_on", row.appliedOn);
        }
    };

    public SizeDao(RoomDatabase database) {
        this.database = database;
    }
}
