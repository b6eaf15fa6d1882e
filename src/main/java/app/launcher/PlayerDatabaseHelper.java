package app.launcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The media player's own database (exoplayer_internal.db). Its users make their tables when they
 * first need them, so creating or upgrading the database adds none.
 */
public final class PlayerDatabaseHelper extends SQLiteOpenHelper {
    public PlayerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
