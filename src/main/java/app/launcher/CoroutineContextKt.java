package app.launcher;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.CoroutineContext;

/**
 * Statement helpers for Java callers of androidx.sqlite's Kotlin extensions.
 */
public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    /** Runs one SQL statement that returns no rows on the connection. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** Throws the SQLite error of the given result code (21 is SQLITE_MISUSE). */
    public static void reportError(String message, int code) {
        SQLite.throwSQLiteException(code, message);
    }

    /** The context with the given one added over this element, as CoroutineContext.plus does. */
    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(element, context);
    }

}
