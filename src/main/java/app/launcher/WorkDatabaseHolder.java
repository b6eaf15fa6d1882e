/*
 * Gives access to a preference Source and to the WorkSpecDao.
 */
package app.launcher;

import androidx.work.impl.model.WorkSpecDao;

public interface WorkDatabaseHolder {
    Source getPreferenceDao();

    WorkSpecDao getWorkSpecDao();
}
