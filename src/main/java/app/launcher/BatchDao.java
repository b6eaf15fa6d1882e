package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The SimilarApp table's data access: writes an app's similar apps as one batch (ActionDispatcher2 25). */
public class BatchDao {
    public final RoomDatabase database;
    /** Writes SimilarApp rows; a row with the same apps and index replaces the stored one. */
    public final InsertAdapter<SimilarAppRecord> insertAdapter = new InsertAdapter<SimilarAppRecord>("SimilarApp") {
        @Override
        protected void bind(ContentValues values, SimilarAppRecord record) {
            values.put("original_app_package_name", record.originalPackageName);
            values.put("similar_app_package_name", record.similarPackageName);
            values.put("similar_app_index", record.index);
            values.put("flags", record.flags);
            values.put("timestamp", record.timestamp);
        }
    };

    public BatchDao(RoomDatabase database) {
        this.database = database;
    }
}
