package app.launcher;

import android.graphics.Typeface;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.io.File;

/**
 * Column lookups on a query's statement, a font file's typeface, and the last published frame
 * timestamp (read under LOCK; initialized says whether one was published).
 */
public final class CursorUtils {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long timestamp;

    /** The column's index; a missing column throws IllegalArgumentException. */
    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** A new flag, set up by the action. */
    public static Flag create(kotlin.jvm.functions.Function1<Object, ?> action) {
        Flag flag = new Flag();
        action.invoke(flag);
        return flag;
    }

    /** The column's index, or -1 when the statement has no such column. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }

    /** The typeface in the file, or null when the file holds no font the system can read. */
    public static Typeface loadTypeface(File file) {
        try {
            return new Typeface.Builder(file).build();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The column's index in the statement's rows; a missing column throws IllegalArgumentException. */
    public static int columnIndex(DbStatement statement, String name) {
        int index = statement.getColumnIndex(name);
        if (index < 0) {
            throw new IllegalArgumentException("Column '" + name + "' does not exist.");
        }
        return index;
    }

    /** The column's index in the statement's rows, or -1 when they have no such column. */
    public static int getColumnIndex(DbStatement statement, String name) {
        return statement.getColumnIndex(name);
    }
}
