package app.launcher;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Content-provider queries whose cursor a reader reads and that is then closed. */
public final class ContentQueries {
    private ContentQueries() {
    }

    /** Runs the query and hands the cursor to reader; null when the provider gives no cursor. */
    public static Object query(ContentResolver resolver, Uri uri, String[] projection, String selection, Function1 reader) {
        Cursor cursor = resolver.query(uri, projection, selection, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return reader.invoke(cursor);
        } finally {
            cursor.close();
        }
    }
}
