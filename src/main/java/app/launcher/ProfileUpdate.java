package app.launcher;

import android.content.ContentValues;

/** A partial App row: the row's id and the columns to change, by column name. */
public final class ProfileUpdate {
    public final int id;
    public final ContentValues values;

    public ProfileUpdate(int id, ContentValues values) {
        this.id = id;
        this.values = values;
    }
}
