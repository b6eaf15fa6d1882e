package app.launcher;

/**
 * Marks a receiver of a result; ErrorCallback adds the failure path.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }

    /**
     * Queries uri for the columns of projection in sortOrder and hands each row to row; no rows
     * when the provider answers nothing.
     */
    static void query(android.content.ContentResolver resolver, android.net.Uri uri, String[] projection, String sortOrder, kotlin.jvm.functions.Function1 row) {
        android.database.Cursor cursor = resolver.query(uri, projection, null, null, sortOrder);
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                row.invoke(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
