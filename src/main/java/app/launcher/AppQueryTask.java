/*
 * Runs one of six read-only lookups, keyed by package name and user, against the connection passed
 * to invoke; the type field picks the query. Type 0, type 3 and any value outside 0 to 4 collect
 * ids from App, Shortcut and Widget into an int array. Type 1 yields one icon color or null, type
 * 2 builds full AppRecord objects, and type 4 builds ShortcutRecord objects for type-0 shortcuts.
 * Each branch prepares, binds and steps its own statement and closes it in a finally block, so the
 * task keeps no state beyond its three fields and can be invoked more than once.
 */
package app.launcher;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AppQueryTask implements Function1 {
    /**
     * Picks the query in invoke: 0 gives App ids, 1 an icon color, 2 full App rows, 3 Shortcut
     * ids, 4 type-0 shortcuts, and any other value Widget ids.
     */
    public final int type;

    public final String packageName;

    public final long userId;

    @Override
    public final Object invoke(Object connection) {
        try {
            switch (this.type) {
                case 0: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    // The package name goes to the first placeholder and the user id to the
                    // second; every branch binds them this way before stepping.
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT id FROM App\n        WHERE package_name = (?) AND user = (?)\n        ");
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        ArrayList<Integer> ids = new ArrayList<>();
                        while (statement.step()) {
                            // Ids are read as 64-bit values and narrowed to int, so an id of
                            // 4294967297 would come back as 1.
                            ids.add(Integer.valueOf((int) statement.getLong(0)));
                        }
                        // The list is turned into an int array while the statement is still open;
                        // the finally block closes the statement after this return value is
                        // computed.
                        return CollectionUtils.toIntArray(ids);
                    } finally {
                        statement.close();
                    }
                }

                case 1: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    // LIMIT 1 keeps only the first matching row, so several rows for the same
                    // package and user still give a single result.
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT icon_color FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        LIMIT 1\n        ");
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        // Gives null both when no row matches and when the stored color is SQL
                        // NULL; otherwise the long is narrowed to an Integer.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0))
                                : null;
                    } finally {
                        statement.close();
                    }
                }

                case 2: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT * FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    ArrayList<AppRecord> apps;
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        // SELECT * leaves column order to the table schema, so each column
                        // position is looked up by name once, before the row loop, instead of once
                        // per row.
                        int idIndex = StatementUtils.columnIndexOf(statement, "id");
                        int packageNameIndex = StatementUtils.columnIndexOf(statement, "package_name");
                        int classNameIndex = StatementUtils.columnIndexOf(statement, "class_name");
                        int userIndex = StatementUtils.columnIndexOf(statement, "user");
                        int flagsIndex = StatementUtils.columnIndexOf(statement, "flags");
                        int versionCodeIndex = StatementUtils.columnIndexOf(statement, "version_code");
                        int installDateIndex = StatementUtils.columnIndexOf(statement, "install_date");
                        int addedToDbDateIndex = StatementUtils.columnIndexOf(statement, "added_to_db_date");
                        int lastUpdatedDateIndex = StatementUtils.columnIndexOf(statement, "last_updated_date");
                        int usageIndex = StatementUtils.columnIndexOf(statement, "usage");
                        int categoriesIndex = StatementUtils.columnIndexOf(statement, "categories");
                        int customIconIdIndex = StatementUtils.columnIndexOf(statement, "custom_icon_id");
                        int iconIndex = StatementUtils.columnIndexOf(statement, "icon");
                        int labelIndex = StatementUtils.columnIndexOf(statement, "label");
                        int normalizedLabelIndex = StatementUtils.columnIndexOf(statement, "normalized_label");
                        int sectionLabelIndex = StatementUtils.columnIndexOf(statement, "section_label");
                        int storeCategoryIndex = StatementUtils.columnIndexOf(statement, "store_cat");
                        int rankIndex = StatementUtils.columnIndexOf(statement, "rank");
                        int iconColorIndex = StatementUtils.columnIndexOf(statement, "icon_color");
                        apps = new ArrayList<>();
                        while (statement.step()) {
                            int appId = (int) statement.getLong(idIndex);
                            String appPackage = statement.getText(packageNameIndex);
                            String className = statement.getText(classNameIndex);
                            long user = statement.getLong(userIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            long versionCode = statement.getLong(versionCodeIndex);
                            long installDate = statement.getLong(installDateIndex);
                            long addedToDbDate = statement.getLong(addedToDbDateIndex);
                            long lastUpdatedDate = statement.getLong(lastUpdatedDateIndex);
                            int usage = (int) statement.getLong(usageIndex);
                            long categories = statement.getLong(categoriesIndex);
                            // Only custom_icon_id is tested for NULL and kept as a null Long; the
                            // other numeric columns go straight through getLong.
                            Long customIconId = statement.isNull(customIconIdIndex) ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                            byte[] icon = statement.getBlob(iconIndex);
                            AppRecord app = new AppRecord(appId, appPackage, className, user, flags, versionCode,
                                    installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId, icon);
                            // Label, normalized label, section label, store category, rank and
                            // icon color are not constructor arguments, so they are set on the
                            // record after it is built, with the normalized label text passed
                            // through LabelConverters first.
                            app.label = statement.getText(labelIndex);
                            String normalizedLabel = statement.getText(normalizedLabelIndex);
                            app.normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabel);
                            app.sectionLabel = statement.getText(sectionLabelIndex);
                            app.storeCategory = (int) statement.getLong(storeCategoryIndex);
                            app.rank = (int) statement.getLong(rankIndex);
                            // Here icon_color is narrowed to int without the NULL test that type 1
                            // applies.
                            app.iconColor = (int) statement.getLong(iconColorIndex);
                            apps.add(app);
                        }
                    } finally {
                        statement.close();
                    }
                    return apps;
                }

                case 3: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT id FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        ArrayList<Integer> ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(Integer.valueOf((int) statement.getLong(0)));
                        }
                        return CollectionUtils.toIntArray(ids);
                    } finally {
                        statement.close();
                    }
                }

                case 4: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    // Only rows with type 0 are returned, and six named columns are selected, so
                    // positions 0 to 5 can be read directly without a lookup by name.
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n            AND type = 0\n        ");
                    ArrayList<ShortcutRecord> shortcuts;
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        shortcuts = new ArrayList<>();
                        while (statement.step()) {
                            // The id column is read but not used.
                            statement.getLong(0);
                            String shortcutId = statement.getText(1);
                            long timeStamp = statement.getLong(2);
                            String shortcutPackage = statement.getText(3);
                            long user = statement.getLong(4);
                            int flags = (int) statement.getLong(5);
                            // The constructor takes its arguments in a different order from the
                            // columns: flags, time stamp, user, shortcut id, then package name.
                            shortcuts.add(new ShortcutRecord(flags, timeStamp, user, shortcutId, shortcutPackage));
                        }
                    } finally {
                        statement.close();
                    }
                    return shortcuts;
                }

                default: {
                    String packageName = this.packageName;
                    long userId = this.userId;
                    // Any type outside 0 to 4 falls through to this Widget id query.
                    DbStatement statement = ((Database2) connection).prepare("\n        SELECT id FROM Widget\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                    try {
                        statement.bindText(packageName, 1);
                        statement.bindLong(2, userId);
                        ArrayList<Integer> ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(Integer.valueOf((int) statement.getLong(0)));
                        }
                        return CollectionUtils.toIntArray(ids);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached and only ends the branch in a
            // throw, as Java requires. Checked exceptions from the statement calls leave invoke as
            // they are, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException whatever the
        // class of the throwable.
        throw (T) thrown;
    }

    /**
     * The caller chooses the query through type.
     */
    public AppQueryTask(int type, long user, String packageName) {
        super();
        this.type = type;
        this.packageName = packageName;
        this.userId = user;
    }

    /**
     * Always selects the full App row query, type 2.
     */
    public AppQueryTask(String packageName, long user, AppDao dao) {
        super();
        this.type = 2;
        this.packageName = packageName;
        this.userId = user;
    }
}
