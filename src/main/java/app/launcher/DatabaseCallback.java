package app.launcher;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's open delegate for the app's database: creates, checks and migrates the schema. The
 * migrate hooks take no connection here.
 */
public abstract class DatabaseCallback extends RoomOpenDelegate {
    public DatabaseCallback(String identityHash, int version, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void onPreMigrate();

    public abstract void onPostMigrate();

    public abstract ValidationResult validateSchema(SQLiteConnection connection);

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        onPreMigrate();
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        onPostMigrate();
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        return validateSchema(connection);
    }
}
