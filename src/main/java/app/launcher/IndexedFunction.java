package app.launcher;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.textclassifier.TextClassification;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A query on the event store's database, kind picks which: 7 lists the contexts that have events
 * waiting. The static withReferenceTime sets a classification request's reference time.
 */
public final class IndexedFunction implements Function1<SQLiteDatabase, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase database) {
        ArrayList<EventContext> contexts = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new StoredEventContext(cursor.getString(1), cursor.getInt(2)));
            }
        }
        return contexts;
    }

    public static TextClassification.Request.Builder withReferenceTime(TextClassification.Request.Builder builder, ZonedDateTime time) {
        return builder.setReferenceTime(time);
    }

    /** An event context read back from the database. */
    public static final class StoredEventContext implements EventContext {
        public final String backendName;
        public final int priority;

        public StoredEventContext(String backendName, int priority) {
            this.backendName = backendName;
            this.priority = priority;
        }
    }
}
