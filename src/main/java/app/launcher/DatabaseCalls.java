package app.launcher;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs data access blocks on the app's Room database. */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    /** Runs block on a Database2 of the database, in one transaction when inTransaction is set. */
    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return CollectionFactory.performBlocking(database, readOnly, inTransaction, block);
    }
}
