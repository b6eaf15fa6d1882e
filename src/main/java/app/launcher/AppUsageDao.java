package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The usage import's data access: the App rows it writes anew, and app use sessions. */
public class AppUsageDao {
    public final RoomDatabase database;
    public final AppEntryWriter recordAdapter = new AppEntryWriter();
    public final UpdateAdapter<UsageStat> updateAdapter = new UpdateAdapter<UsageStat>("AppUseSession", "start_time = ?") {
        @Override
        protected void bind(ContentValues values, UsageStat stat) {
            values.put("app_id", stat.appId);
            values.put("start_time", stat.startTime);
            values.put("duration", stat.duration);
            values.put("time_zone_offset", stat.timeZoneOffset);
            values.put("flags", stat.flags);
        }

        @Override
        protected Object[] keyOf(UsageStat stat) {
            return new Object[] {stat.startTime};
        }
    };

    /** Writes AppUseSession rows (the usage report's app use); a session whose start time is taken is replaced. */
    public final InsertAdapter<UsageStat> sessionAdapter = new InsertAdapter<UsageStat>("AppUseSession") {
        @Override
        protected void bind(ContentValues values, UsageStat stat) {
            updateAdapter.bind(values, stat);
        }
    };

    /** Writes AppUseId rows: a package gets a new internal id, unless its record carries one. */
    public final InsertAdapter<AppUseIdRecord> insertAdapter = new InsertAdapter<AppUseIdRecord>("AppUseId") {
        @Override
        protected void bind(ContentValues values, AppUseIdRecord record) {
            if (record.internalId != 0) {
                values.put("internal_id", record.internalId);
            }
            values.put("package_name", record.packageName);
        }
    };

    public AppUsageDao(RoomDatabase database) {
        this.database = database;
    }
}
