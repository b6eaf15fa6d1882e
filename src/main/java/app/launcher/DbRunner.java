package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a DAO block on a connection of the Room database from a coroutine (Room's performSuspending). */
public final class DbRunner {
    private DbRunner() {
    }

    /** Answers the block's result, or COROUTINE_SUSPENDED while the block waits for a connection. */
    public static Object perform(Continuation continuation, RoomDatabase database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ?> block) {
        return DBUtil.performSuspending(database, readOnly, inTransaction, block, continuation);
    }
}
