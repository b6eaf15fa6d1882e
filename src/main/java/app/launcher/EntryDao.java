package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The Feed table's data access: writes its entries (ActionDispatcher2 17). */
public class EntryDao {
    public final RoomDatabase database;
    /** Writes Feed rows; an entry with the same id, type and item index replaces the stored one. */
    public final InsertAdapter<FeedEntry> insertAdapter = new InsertAdapter<FeedEntry>("Feed") {
        @Override
        protected void bind(ContentValues values, FeedEntry entry) {
            FeedEntryWriter.bind(values, entry);
        }
    };

    public EntryDao(RoomDatabase database) {
        this.database = database;
    }
}
