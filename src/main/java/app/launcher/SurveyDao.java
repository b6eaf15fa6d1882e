package app.launcher;

import androidx.room.RoomDatabase;

/** The SurveyResponse table's data access: its queries run on the app's Room database. */
public class SurveyDao {
    public final RoomDatabase database;

    public SurveyDao(RoomDatabase database) {
        this.database = database;
    }
}
