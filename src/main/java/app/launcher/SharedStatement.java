package app.launcher;

import androidx.room.RoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An SQL statement that a DAO compiles once, on first use, against the writable database
 * (TaskDispatcher2 body 12), and then reuses.
 */
public abstract class SharedStatement {
    public final RoomDatabase database;
    public final Lazy statement = LazyKt.lazy(new TaskDispatcher2(12, this));

    protected SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String createQuery();
}
