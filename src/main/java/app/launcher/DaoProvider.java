package app.launcher;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * The database module's DAO bindings (SchemaMigration 0): each index hands out one DAO of the
 * container's Database.
 */
public final class DaoProvider implements Function2, DaoProviderKey {
    public final int index;

    public DaoProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeObject, Object parameters) {
        Database database = (Database) ((Scope) scopeObject).get(ClassRef.of(Database.class), null, null);
        switch (index) {
            case 14:
                return database.shortcutDao();
            case 15:
                return database.getStatsDao();
            case 16:
                return database.getSaveSlotDao();
            case 17:
                return database.getCoverDao();
            case 18:
                return database.getTagDao();
            case 19:
                return database.getCacheDao();
            case 20:
                return database.getIndexDao();
            case 21:
                return database.notificationDao();
            case 22:
                return database.widgetDao();
            case 23:
                return database.getQueueDao();
            case 24:
                return database.getLabelDao();
            case 25:
                return database.getFolderDao();
            case 26:
                return database.getHistoryDao();
            case 27:
                return database.getAuthorDao();
            case 28:
                return database.getBookmarkDao();
            case 29:
                return database.surveyDao();
            default:
                throw new IllegalArgumentException("No DAO " + index);
        }
    }
}
