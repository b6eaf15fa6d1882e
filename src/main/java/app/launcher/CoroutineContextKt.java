package app.launcher;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.CoroutineContext;

/** Helpers that Java code calls: context joining and the SQLite connection calls. */
public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    /** Joins two coroutine contexts, the right one's elements replacing the left one's. */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return CoroutineContext.DefaultImpls.plus(left, right);
    }

    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** Throws the SQLite error with this message and result code. */
    public static Void reportError(String message, int code) {
        return SQLite.throwSQLiteException(code, message);
    }
}
