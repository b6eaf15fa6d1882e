package app.launcher;

import android.database.Cursor;

/** The launcher's SQLite database as its maintenance tasks see it: it answers raw queries. */
public interface LauncherDatabase {
    Cursor query(String sql);
}
