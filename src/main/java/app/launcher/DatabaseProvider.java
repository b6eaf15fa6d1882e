/*
 * Builds the app's Room database, stored under the name DataBase, for the given Context. It
 * registers the migrations Room may chain to move an older on-disk schema up to the current one.
 * Each migration pairs a start and end version with the step that performs it. Most steps are
 * SchemaMigration objects chosen by number; one, ContextMigrator, also gets the Context.
 */
package app.launcher;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.Arrays;

public final class DatabaseProvider {
    public static final ProviderCompanion Companion = new ProviderCompanion();
    public final Context context;


    public DatabaseProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new builder and a new database object, so callers that need one shared
     * instance must keep the result.
     */
    public final RoomDatabase getDataBase() {
        Context context = this.context;
        RoomDatabase.Builder<Database> databaseBuilder = Room.databaseBuilder(context, Database.class, "DataBase");
        // The numbers given to SchemaMigration do not follow version order: upgrading from 48 to
        // 51 runs 48 to 49 with 17, 49 to 50 with 18, then 50 to 51 with 11.
        Migration[] migrationArr = new Migration[27];
        migrationArr[0] = new Migration(40, 41, new SchemaMigration(1));
        migrationArr[1] = new Migration(41, 42, new SchemaMigration(3));
        migrationArr[2] = new Migration(42, 43, new ContextMigrator(context, 0));
        migrationArr[3] = new Migration(43, 44, new SchemaMigration(12));
        migrationArr[4] = new Migration(44, 45, new SchemaMigration(13));
        migrationArr[5] = new Migration(45, 46, new SchemaMigration(14));
        migrationArr[6] = new Migration(46, 47, new SchemaMigration(15));
        migrationArr[7] = new Migration(47, 48, new SchemaMigration(16));
        migrationArr[8] = new Migration(48, 49, new SchemaMigration(17));
        migrationArr[9] = new Migration(49, 50, new SchemaMigration(18));
        migrationArr[10] = new Migration(50, 51, new SchemaMigration(11));
        migrationArr[11] = new Migration(51, 52, new SchemaMigration(20));
        migrationArr[12] = new Migration(52, 53, new SchemaMigration(21));
        migrationArr[13] = new Migration(53, 54, new SchemaMigration(22));
        migrationArr[14] = new Migration(54, 55, new SchemaMigration(23));
        migrationArr[15] = new Migration(55, 56, new SchemaMigration(24));
        migrationArr[16] = new Migration(56, 57, new SchemaMigration(25));
        migrationArr[17] = new Migration(57, 56, new SchemaMigration(26));
        migrationArr[18] = new Migration(57, 59, new SchemaMigration(27));
        migrationArr[19] = new Migration(58, 59, new SchemaMigration(2));
        migrationArr[20] = new Migration(59, 60, new SchemaMigration(4));
        migrationArr[21] = new Migration(60, 61, new SchemaMigration(5));
        migrationArr[22] = new Migration(61, 62, new SchemaMigration(6));
        migrationArr[23] = new Migration(62, 63, new SchemaMigration(7));
        migrationArr[24] = new Migration(63, 64, new SchemaMigration(8));
        migrationArr[25] = new Migration(64, 65, new SchemaMigration(9));
        migrationArr[26] = new Migration(65, 66, new SchemaMigration(10));
        databaseBuilder.addMigrations(Arrays.copyOf(migrationArr, 27));
        // If Room finds no chain of migrations from the stored version, opening the database fails
        // instead of wiping it, since no destructive fallback is set on this builder.
        return databaseBuilder.build();
    }
}
