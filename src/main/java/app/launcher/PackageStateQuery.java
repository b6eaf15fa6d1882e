package app.launcher;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A query on the PackageState table, run by CollectionFactory.runQuery; kind 7 reads every row. */
public final class PackageStateQuery implements Function1 {
    public final int kind;

    public PackageStateQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportSQLiteDatabase db = ((Database2) obj).database;
        db.execSQL("CREATE TABLE IF NOT EXISTS `PackageState` (`key` TEXT NOT NULL, `package_name` TEXT NOT NULL, `user_serial` INTEGER NOT NULL, `state_hash` INTEGER NOT NULL, PRIMARY KEY(`key`, `package_name`, `user_serial`))");
        ArrayList states = new ArrayList();
        Cursor cursor = db.query("SELECT `key`, `package_name`, `user_serial`, `state_hash` FROM `PackageState`");
        try {
            while (cursor.moveToNext()) {
                states.add(new PackageState(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return states;
    }
}
