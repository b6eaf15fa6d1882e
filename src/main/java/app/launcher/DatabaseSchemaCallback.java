/*
 * Describes one fixed SQLite schema of twenty tables to Room's open process, and keeps three
 * restatements of it in step. createAllTables issues the CREATE TABLE and CREATE INDEX statements
 * and writes the identity row into room_master_table. dropAllTables removes the same twenty tables
 * in the same order. onValidateSchema builds an expected TableInfo for each table and compares it
 * with what TableInfo.read finds on the connection. The identity string passed to the superclass
 * is the one stored in room_master_table, so any change to a table means editing the CREATE
 * statement, the expected TableInfo and that string together. onOpen turns on foreign-key
 * enforcement before handing the connection to the owning database object.
 */
package app.launcher;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import dralalio.launcher.savesystem.Database_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Room calls these overrides with a live connection at separate points of opening a database:
 * creation, before and after migration, schema validation and every open. The only state the class
 * keeps is the database reference, which only onOpen reads.
 */
public final class DatabaseSchemaCallback extends RoomOpenDelegate {
    /**
     * Assigned once in the constructor and read only in onOpen, where its tracker is initialised
     * against the connection that was just opened.
     */
    public final Database_Impl database;

    public DatabaseSchemaCallback(Database_Impl database) {
        // Gives Room the schema number and two identity strings. The first string is character for
        // character the value that createAllTables inserts into room_master_table. Room compares
        // the stored value with the one given here when it opens an existing file, so the two
        // places must be edited together whenever a table, column or index changes.
        super(66, "d65f575a6acec9488f705bafe3c187c4", "8bea515a21fe37ca4a53300b4ca138c0");
        this.database = database;
    }

    /**
     * Does nothing, so any migration starts on the connection exactly as Room hands it over.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        CoroutineContextKt.execSQL(connection, "PRAGMA foreign_keys = ON");
        this.database.initTracker(connection);
    }

    // Checks every table against the expected schema and reports the first mismatch.
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // TableInfo.Column takes the name, the declared type, then not-null, then the position in the
        // primary key. Position 0 means the column is not part of the key, and 1, 2, 3 give its
        // place in a composite key. The type and not-null flag must match the CREATE statement
        // exactly, or validation fails.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // In App, id is the only key column, so it alone gets position 1 and every other App
        // column is given 0. The map key and the column name inside the Column must be the same
        // string, because the map is compared with the one TableInfo.read builds from the live
        // table.
        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0, null, 1));
        linkedHashMap.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("install_date", new TableInfo.Column("install_date", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("added_to_db_date", new TableInfo.Column("added_to_db_date", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("last_updated_date", new TableInfo.Column("last_updated_date", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("usage", new TableInfo.Column("usage", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("categories", new TableInfo.Column("categories", "INTEGER", true, 0, null, 1));
        // custom_icon_id is the only nullable App column (false in the third argument). This
        // matches the bare `custom_icon_id` INTEGER in the App CREATE statement. It must stay
        // nullable, because the SET NULL foreign key writes null into it when the referenced
        // CustomIcon row is deleted.
        linkedHashMap.put("custom_icon_id", new TableInfo.Column("custom_icon_id", "INTEGER", false, 0, null, 1));
        // App requires an icon (BLOB NOT NULL). The Shortcut table further down declares its icon
        // columns as nullable.
        linkedHashMap.put("icon", new TableInfo.Column("icon", "BLOB", true, 0, null, 1));
        linkedHashMap.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        linkedHashMap.put("normalized_label", new TableInfo.Column("normalized_label", "TEXT", true, 0, null, 1));
        linkedHashMap.put("section_label", new TableInfo.Column("section_label", "TEXT", true, 0, null, 1));
        linkedHashMap.put("store_cat", new TableInfo.Column("store_cat", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        // ActionDispatcher.putIntoMap puts the last App column into the same map. The set it
        // returns is then passed to TableInfo as the table's foreign keys, and here the CustomIcon
        // key is added to it. Every table below ends its column list the same way.
        LinkedHashSet putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "icon_color", new TableInfo.Column("icon_color", "INTEGER", true, 0, null, 1));
        // The arguments are, in order: referenced table, action on delete, action on update, local
        // columns, referenced columns. They mirror `ON UPDATE NO ACTION ON DELETE SET NULL` in the
        // App CREATE statement. Deleting a CustomIcon row clears custom_icon_id in the matching
        // App rows and does not delete the apps.
        putIntoMap.add(new TableInfo.ForeignKey("CustomIcon", "SET NULL", "NO ACTION", CollectionFactory.listOf("custom_icon_id"), CollectionFactory.listOf("id")));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Unique over package_name, class_name and user taken together. The same package and class
        // can have one row for user 0 and another for user 10, but a second row with all three
        // values equal violates the index. The column list and the "ASC" list must have the same
        // length, one order entry per column.
        linkedHashSet.add(new TableInfo.Index("app_entity_pcu_index", true, CollectionFactory.listOf(new String[]{"package_name", "class_name", "user"}), CollectionFactory.listOf(new String[]{"ASC", "ASC", "ASC"})));
        // Non-unique, so any number of App rows may point to the same custom icon id. It mirrors
        // app_entity_custom_icon_id_index in createAllTables.
        linkedHashSet.add(new TableInfo.Index("app_entity_custom_icon_id_index", false, CollectionFactory.listOf("custom_icon_id"), CollectionFactory.listOf("ASC")));
        // The constructor arguments are table name, column map, foreign-key set and index set.
        // That is the order in which TableInfo.read's result is compared field by field.
        TableInfo tableInfo = new TableInfo("App", linkedHashMap, putIntoMap, linkedHashSet);
        // Reads App's actual layout from the connection. The result is kept in `read`, apart from
        // `read2` used for every later table, so the App failure return at the very bottom of the
        // method can still print it.
        TableInfo read = TableInfo.read(connection, "App");
        // Each further table is checked only inside the success branch of the previous one, so the
        // twenty checks form a single nested chain. The failure return for each level is the
        // statement right after that level's closing brace, deep at the bottom of the method.
        if (tableInfo.equals(read)) {
            // The same variables are reused for every table. When a comparison fails, tableInfo
            // therefore still holds the expectation for the table that failed, and that is what
            // its failure message prints.
            linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // Feed has a composite key: id is position 1, type 2 and item_index 3, mirroring
            // PRIMARY KEY(`id`, `type`, `item_index`). Because no single column is the whole key,
            // none of them is AUTOINCREMENT, and every insert must supply all three values.
            linkedHashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1));
            linkedHashMap.put("item_index", new TableInfo.Column("item_index", "INTEGER", true, 3, null, 1));
            linkedHashMap.put("upload_timestamp", new TableInfo.Column("upload_timestamp", "INTEGER", true, 0, null, 1));
            linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
            linkedHashMap.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
            putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, 1));
            // Feed declares no indices, so an empty set is passed. An index added to the table in
            // createAllTables would make this comparison fail until it is also listed here.
            tableInfo = new TableInfo("Feed", linkedHashMap, putIntoMap, new LinkedHashSet());
            TableInfo read2 = TableInfo.read(connection, "Feed");
            if (tableInfo.equals(read2)) {
                linkedHashMap = new LinkedHashMap();
                // feed_type is ContextualProfile's only key column and is AUTOINCREMENT in the
                // CREATE statement. uniqueness of uuid is enforced by a separate index, not by the
                // key.
                linkedHashMap.put("feed_type", new TableInfo.Column("feed_type", "INTEGER", true, 1, null, 1));
                linkedHashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, 1));
                putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "last_trigger_time", new TableInfo.Column("last_trigger_time", "INTEGER", true, 0, null, 1));
                linkedHashSet = new LinkedHashSet();
                // Unique on uuid, so two profiles cannot share a uuid even though their feed_type
                // keys differ.
                linkedHashSet.add(new TableInfo.Index("index_ContextualProfile_uuid", true, CollectionFactory.listOf("uuid"), CollectionFactory.listOf("ASC")));
                tableInfo = new TableInfo("ContextualProfile", linkedHashMap, putIntoMap, linkedHashSet);
                read2 = TableInfo.read(connection, "ContextualProfile");
                if (tableInfo.equals(read2)) {
                    linkedHashMap = new LinkedHashMap();
                    // Oc uses date alone as its key. Two rows with the same date value cannot
                    // exist at once, so an insert with an existing date collides with the earlier
                    // row.
                    linkedHashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                    linkedHashMap.put("time_zone_offset", new TableInfo.Column("time_zone_offset", "INTEGER", true, 0, null, 1));
                    linkedHashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                    linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                    linkedHashMap.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
                    putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, 1));
                    // Oc has no index besides its primary key, so the index set is empty.
                    tableInfo = new TableInfo("Oc", linkedHashMap, putIntoMap, new LinkedHashSet());
                    read2 = TableInfo.read(connection, "Oc");
                    if (tableInfo.equals(read2)) {
                        linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        linkedHashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                        // Unlike App, Shortcut allows class_name to be null (false in the third
                        // argument). This matches the bare TEXT type for class_name in the
                        // Shortcut CREATE statement.
                        linkedHashMap.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, 1));
                        linkedHashMap.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("shortcut_id", new TableInfo.Column("shortcut_id", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("launch_intents", new TableInfo.Column("launch_intents", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("original_label", new TableInfo.Column("original_label", "TEXT", false, 0, null, 1));
                        linkedHashMap.put("normalized_label", new TableInfo.Column("normalized_label", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("section_label", new TableInfo.Column("section_label", "TEXT", true, 0, null, 1));
                        linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                        // Shortcut has eight nullable columns: class_name, original_label,
                        // original_icon, icon_res, long_label, custom_icon_id, icon and
                        // icon_not_badged. Each is written without NOT NULL in the CREATE
                        // statement. Changing the flag on only one side makes validation fail.
                        linkedHashMap.put("original_icon", new TableInfo.Column("original_icon", "BLOB", false, 0, null, 1));
                        linkedHashMap.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("fallback_app_id", new TableInfo.Column("fallback_app_id", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("usage", new TableInfo.Column("usage", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("icon_res", new TableInfo.Column("icon_res", "TEXT", false, 0, null, 1));
                        linkedHashMap.put("long_label", new TableInfo.Column("long_label", "TEXT", false, 0, null, 1));
                        linkedHashMap.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                        linkedHashMap.put("custom_icon_id", new TableInfo.Column("custom_icon_id", "INTEGER", false, 0, null, 1));
                        linkedHashMap.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, 1));
                        linkedHashMap.put("icon_not_badged", new TableInfo.Column("icon_not_badged", "BLOB", false, 0, null, 1));
                        linkedHashMap.put("original_icon_color", new TableInfo.Column("original_icon_color", "INTEGER", true, 0, null, 1));
                        putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "icon_color", new TableInfo.Column("icon_color", "INTEGER", true, 0, null, 1));
                        // The same SET NULL link to CustomIcon.id that App has. Deleting a custom
                        // icon clears custom_icon_id in the matching shortcut rows but keeps the
                        // rows.
                        putIntoMap.add(new TableInfo.ForeignKey("CustomIcon", "SET NULL", "NO ACTION", CollectionFactory.listOf("custom_icon_id"), CollectionFactory.listOf("id")));
                        linkedHashSet = new LinkedHashSet();
                        // Non-unique, so many shortcuts may share one custom icon. It mirrors
                        // shortcut_entity_custom_icon_id_index in createAllTables.
                        linkedHashSet.add(new TableInfo.Index("shortcut_entity_custom_icon_id_index", false, CollectionFactory.listOf("custom_icon_id"), CollectionFactory.listOf("ASC")));
                        tableInfo = new TableInfo("Shortcut", linkedHashMap, putIntoMap, linkedHashSet);
                        read2 = TableInfo.read(connection, "Shortcut");
                        if (tableInfo.equals(read2)) {
                            linkedHashMap = new LinkedHashMap();
                            linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            linkedHashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                            linkedHashMap.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0, null, 1));
                            linkedHashMap.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
                            linkedHashMap.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                            linkedHashMap.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
                            linkedHashMap.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                            linkedHashMap.put("normalized_label", new TableInfo.Column("normalized_label", "TEXT", true, 0, null, 1));
                            linkedHashMap.put("section_label", new TableInfo.Column("section_label", "TEXT", true, 0, null, 1));
                            linkedHashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                            linkedHashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                            linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                            // No foreign key is added to the set returned here, so Widget is
                            // compared with whatever putIntoMap returns and nothing more.
                            putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "alignment", new TableInfo.Column("alignment", "INTEGER", true, 0, null, 1));
                            linkedHashSet = new LinkedHashSet();
                            // Widget has no index besides its AUTOINCREMENT id key, so the freshly
                            // created empty set is passed.
                            tableInfo = new TableInfo("Widget", linkedHashMap, putIntoMap, linkedHashSet);
                            read2 = TableInfo.read(connection, "Widget");
                            if (tableInfo.equals(read2)) {
                                linkedHashMap = new LinkedHashMap();
                                linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                // The three icon_* name columns may be null. source_ippn and
                                // launcher_ippn may not, and launcher_ippn is part of the unique
                                // index below.
                                linkedHashMap.put("icon_resource_name", new TableInfo.Column("icon_resource_name", "TEXT", false, 0, null, 1));
                                linkedHashMap.put("icon_package_name", new TableInfo.Column("icon_package_name", "TEXT", false, 0, null, 1));
                                linkedHashMap.put("icon_class_name", new TableInfo.Column("icon_class_name", "TEXT", false, 0, null, 1));
                                linkedHashMap.put("source_ippn", new TableInfo.Column("source_ippn", "TEXT", true, 0, null, 1));
                                linkedHashMap.put("launcher_ippn", new TableInfo.Column("launcher_ippn", "TEXT", true, 0, null, 1));
                                linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                linkedHashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                                linkedHashMap.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
                                putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, 1));
                                linkedHashSet = new LinkedHashSet();
                                // Unique over item_type, item_id and launcher_ippn in that order.
                                // The rows (1, 5, "x") and (2, 5, "x") can both exist, but a
                                // second (1, 5, "x") cannot. This is the table App and Shortcut
                                // point to through custom_icon_id.
                                linkedHashSet.add(new TableInfo.Index("index_custom_icon_info_id_launcher_ippn", true, CollectionFactory.listOf(new String[]{"item_type", "item_id", "launcher_ippn"}), CollectionFactory.listOf(new String[]{"ASC", "ASC", "ASC"})));
                                tableInfo = new TableInfo("CustomIcon", linkedHashMap, putIntoMap, linkedHashSet);
                                read2 = TableInfo.read(connection, "CustomIcon");
                                if (tableInfo.equals(read2)) {
                                    linkedHashMap = new LinkedHashMap();
                                    // Purchase is keyed by the TEXT purchase_token with no
                                    // AUTOINCREMENT, so the caller supplies the key value. jwt is
                                    // its only nullable column.
                                    linkedHashMap.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", true, 1, null, 1));
                                    linkedHashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                                    linkedHashMap.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, 1));
                                    linkedHashMap.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
                                    linkedHashMap.put("jwt", new TableInfo.Column("jwt", "TEXT", false, 0, null, 1));
                                    putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                    linkedHashSet = new LinkedHashSet();
                                    tableInfo = new TableInfo("Purchase", linkedHashMap, putIntoMap, linkedHashSet);
                                    read2 = TableInfo.read(connection, "Purchase");
                                    if (tableInfo.equals(read2)) {
                                        linkedHashMap = new LinkedHashMap();
                                        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        // Notification's id is its AUTOINCREMENT key. All other
                                        // columns are NOT NULL integers, and none of them is a
                                        // foreign key even where the name suggests a link.
                                        linkedHashMap.put("key_hash", new TableInfo.Column("key_hash", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("channel_internal_id", new TableInfo.Column("channel_internal_id", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("post_time", new TableInfo.Column("post_time", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("reference_time", new TableInfo.Column("reference_time", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("removed_time", new TableInfo.Column("removed_time", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("time_zone_offset", new TableInfo.Column("time_zone_offset", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("user_sentiment", new TableInfo.Column("user_sentiment", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("removal_reason", new TableInfo.Column("removal_reason", "INTEGER", true, 0, null, 1));
                                        linkedHashMap.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
                                        putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                        linkedHashSet = new LinkedHashSet();
                                        // Non-unique index on post_time, so many notifications can
                                        // share one post time. It mirrors
                                        // notification_post_time_index.
                                        linkedHashSet.add(new TableInfo.Index("notification_post_time_index", false, CollectionFactory.listOf("post_time"), CollectionFactory.listOf("ASC")));
                                        tableInfo = new TableInfo("Notification", linkedHashMap, putIntoMap, linkedHashSet);
                                        read2 = TableInfo.read(connection, "Notification");
                                        if (tableInfo.equals(read2)) {
                                            linkedHashMap = new LinkedHashMap();
                                            // internal_id is the AUTOINCREMENT key. The unique
                                            // index below, not the key, stops a user, package and
                                            // channel from appearing twice.
                                            linkedHashMap.put("internal_id", new TableInfo.Column("internal_id", "INTEGER", true, 1, null, 1));
                                            linkedHashMap.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
                                            linkedHashMap.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                                            linkedHashMap.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, 1));
                                            linkedHashMap.put("parent_channel_id", new TableInfo.Column("parent_channel_id", "TEXT", false, 0, null, 1));
                                            putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, 1));
                                            linkedHashSet = new LinkedHashSet();
                                            // Unique over user, package_name and channel_id. The
                                            // same channel_id can be stored once per package and
                                            // user. parent_channel_id and channel_name are
                                            // nullable and take no part in it.
                                            linkedHashSet.add(new TableInfo.Index("notification_channel_user_package_cid_index", true, CollectionFactory.listOf(new String[]{"user", "package_name", "channel_id"}), CollectionFactory.listOf(new String[]{"ASC", "ASC", "ASC"})));
                                            tableInfo = new TableInfo("NotificationChannel", linkedHashMap, putIntoMap, linkedHashSet);
                                            read2 = TableInfo.read(connection, "NotificationChannel");
                                            if (tableInfo.equals(read2)) {
                                                linkedHashMap = new LinkedHashMap();
                                                // Activity puts type into the map before start_time,
                                                // but type gets position 2 and start_time position
                                                // 1, because the CREATE statement declares PRIMARY
                                                // KEY(`start_time`, `type`). The position value
                                                // decides key order, not the map order. Rows (1000,
                                                // type 1) and (1000, type 2) can both exist.
                                                linkedHashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1));
                                                linkedHashMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 1, null, 1));
                                                linkedHashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                                                linkedHashMap.put("time_zone_offset", new TableInfo.Column("time_zone_offset", "INTEGER", true, 0, null, 1));
                                                putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                                tableInfo = new TableInfo("Activity", linkedHashMap, putIntoMap, new LinkedHashSet());
                                                read2 = TableInfo.read(connection, "Activity");
                                                if (tableInfo.equals(read2)) {
                                                    linkedHashMap = new LinkedHashMap();
                                                    // Every SurveyResponse column is NOT NULL, including
                                                    // all five TEXT fields, so an empty response has to
                                                    // be stored as an empty string rather than null.
                                                    linkedHashMap.put("question_type", new TableInfo.Column("question_type", "TEXT", true, 0, null, 1));
                                                    linkedHashMap.put("question_text", new TableInfo.Column("question_text", "TEXT", true, 0, null, 1));
                                                    linkedHashMap.put("question_reference", new TableInfo.Column("question_reference", "TEXT", true, 0, null, 1));
                                                    linkedHashMap.put("response_data", new TableInfo.Column("response_data", "TEXT", true, 0, null, 1));
                                                    linkedHashMap.put("response_text", new TableInfo.Column("response_text", "TEXT", true, 0, null, 1));
                                                    // timestamp is SurveyResponse's only key column
                                                    // (position 1) even though it appears sixth. Two
                                                    // responses with the same timestamp collide.
                                                    linkedHashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                                                    linkedHashMap.put("time_zone_offset", new TableInfo.Column("time_zone_offset", "INTEGER", true, 0, null, 1));
                                                    linkedHashMap.put("upload_timestamp", new TableInfo.Column("upload_timestamp", "INTEGER", true, 0, null, 1));
                                                    putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                                    tableInfo = new TableInfo("SurveyResponse", linkedHashMap, putIntoMap, new LinkedHashSet());
                                                    read2 = TableInfo.read(connection, "SurveyResponse");
                                                    if (tableInfo.equals(read2)) {
                                                        linkedHashMap = new LinkedHashMap();
                                                        // SimilarApp's three-column key is
                                                        // original_app_package_name,
                                                        // similar_app_package_name and similar_app_index.
                                                        // The same pair of packages may appear again with a
                                                        // different index.
                                                        linkedHashMap.put("original_app_package_name", new TableInfo.Column("original_app_package_name", "TEXT", true, 1, null, 1));
                                                        linkedHashMap.put("similar_app_package_name", new TableInfo.Column("similar_app_package_name", "TEXT", true, 2, null, 1));
                                                        linkedHashMap.put("similar_app_index", new TableInfo.Column("similar_app_index", "INTEGER", true, 3, null, 1));
                                                        linkedHashMap.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                                        putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                                                        tableInfo = new TableInfo("SimilarApp", linkedHashMap, putIntoMap, new LinkedHashSet());
                                                        read2 = TableInfo.read(connection, "SimilarApp");
                                                        if (tableInfo.equals(read2)) {
                                                            linkedHashMap = new LinkedHashMap();
                                                            // app_id is a foreign key but is not part of the key
                                                            // (position 0). start_time alone is AppUseSession's
                                                            // primary key, so two sessions cannot share a start
                                                            // time even for different apps.
                                                            linkedHashMap.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0, null, 1));
                                                            linkedHashMap.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 1, null, 1));
                                                            linkedHashMap.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                                                            linkedHashMap.put("time_zone_offset", new TableInfo.Column("time_zone_offset", "INTEGER", true, 0, null, 1));
                                                            putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
                                                            putIntoMap.add(new TableInfo.ForeignKey("AppUseId", "CASCADE", "NO ACTION", CollectionFactory.listOf("app_id"), CollectionFactory.listOf("internal_id")));
                                                            linkedHashSet = new LinkedHashSet();
                                                            // Non-unique index on the child column of the
                                                            // cascade link. It mirrors app_id_index in
                                                            // createAllTables.
                                                            linkedHashSet.add(new TableInfo.Index("app_id_index", false, CollectionFactory.listOf("app_id"), CollectionFactory.listOf("ASC")));
                                                            tableInfo = new TableInfo("AppUseSession", linkedHashMap, putIntoMap, linkedHashSet);
                                                            read2 = TableInfo.read(connection, "AppUseSession");
                                                            if (tableInfo.equals(read2)) {
                                                                linkedHashMap = new LinkedHashMap();
                                                                // internal_id is the AUTOINCREMENT key that
                                                                // AppUseSession.app_id refers to.
                                                                linkedHashMap.put("internal_id", new TableInfo.Column("internal_id", "INTEGER", true, 1, null, 1));
                                                                putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                                                                linkedHashSet = new LinkedHashSet();
                                                                // Unique on package_name, so each package maps to at
                                                                // most one internal_id, and therefore to one set of
                                                                // sessions.
                                                                linkedHashSet.add(new TableInfo.Index("app_use_id_package_name_index", true, CollectionFactory.listOf("package_name"), CollectionFactory.listOf("ASC")));
                                                                tableInfo = new TableInfo("AppUseId", linkedHashMap, putIntoMap, linkedHashSet);
                                                                read2 = TableInfo.read(connection, "AppUseId");
                                                                if (tableInfo.equals(read2)) {
                                                                    linkedHashMap = new LinkedHashMap();
                                                                    // RemoteFontMetadata is keyed by the TEXT pair id
                                                                    // (position 1) and variant (position 2), mirroring
                                                                    // PRIMARY KEY(`id`, `variant`). The same id can be
                                                                    // stored once per variant.
                                                                    linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                    linkedHashMap.put("variant", new TableInfo.Column("variant", "TEXT", true, 2, null, 1));
                                                                    // The three scale columns must be declared as REAL
                                                                    // on both sides. Writing INTEGER or FLOAT in only
                                                                    // one place makes the comparison fail.
                                                                    linkedHashMap.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, 1));
                                                                    linkedHashMap.put("alphabet_scale", new TableInfo.Column("alphabet_scale", "REAL", true, 0, null, 1));
                                                                    putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "clock_scale", new TableInfo.Column("clock_scale", "REAL", true, 0, null, 1));
                                                                    tableInfo = new TableInfo("RemoteFontMetadata", linkedHashMap, putIntoMap, new LinkedHashSet());
                                                                    read2 = TableInfo.read(connection, "RemoteFontMetadata");
                                                                    if (tableInfo.equals(read2)) {
                                                                        linkedHashMap = new LinkedHashMap();
                                                                        // wallpaper's key is the AUTOINCREMENT entity_id.
                                                                        // The TEXT id column is kept unique by
                                                                        // index_wallpaper_id instead.
                                                                        linkedHashMap.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", true, 1, null, 1));
                                                                        linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                                                                        linkedHashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                                        linkedHashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                                                                        linkedHashMap.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 0, null, 1));
                                                                        putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "crop", new TableInfo.Column("crop", "TEXT", false, 0, null, 1));
                                                                        linkedHashSet = new LinkedHashSet();
                                                                        // Unique on id, so two wallpaper rows cannot carry
                                                                        // the same id even though their entity_id values
                                                                        // differ.
                                                                        linkedHashSet.add(new TableInfo.Index("index_wallpaper_id", true, CollectionFactory.listOf("id"), CollectionFactory.listOf("ASC")));
                                                                        tableInfo = new TableInfo("wallpaper", linkedHashMap, putIntoMap, linkedHashSet);
                                                                        read2 = TableInfo.read(connection, "wallpaper");
                                                                        if (tableInfo.equals(read2)) {
                                                                            linkedHashMap = new LinkedHashMap();
                                                                            // wallpaper_id_mappings has a two-column key,
                                                                            // android_wallpaper_id then device_id. The same
                                                                            // android id can map to one wallpaper_id per device.
                                                                            linkedHashMap.put("android_wallpaper_id", new TableInfo.Column("android_wallpaper_id", "INTEGER", true, 1, null, 1));
                                                                            linkedHashMap.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 2, null, 1));
                                                                            putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "wallpaper_id", new TableInfo.Column("wallpaper_id", "TEXT", true, 0, null, 1));
                                                                            tableInfo = new TableInfo("wallpaper_id_mappings", linkedHashMap, putIntoMap, new LinkedHashSet());
                                                                            read2 = TableInfo.read(connection, "wallpaper_id_mappings");
                                                                            if (tableInfo.equals(read2)) {
                                                                                linkedHashMap = new LinkedHashMap();
                                                                                // Theme is keyed by the TEXT theme_id with no
                                                                                // AUTOINCREMENT. ThemeLogRecord rows refer to it by
                                                                                // value only, with no foreign key.
                                                                                linkedHashMap.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 1, null, 1));
                                                                                linkedHashMap.put("wallpaper_id", new TableInfo.Column("wallpaper_id", "TEXT", true, 0, null, 1));
                                                                                linkedHashMap.put("icon_pack_package_name", new TableInfo.Column("icon_pack_package_name", "TEXT", false, 0, null, 1));
                                                                                linkedHashMap.put("icon_pack_display_name", new TableInfo.Column("icon_pack_display_name", "TEXT", false, 0, null, 1));
                                                                                linkedHashMap.put("icon_size_percentage", new TableInfo.Column("icon_size_percentage", "INTEGER", true, 0, null, 1));
                                                                                linkedHashMap.put("icon_shape_id", new TableInfo.Column("icon_shape_id", "INTEGER", true, 0, null, 1));
                                                                                linkedHashMap.put("font_id", new TableInfo.Column("font_id", "TEXT", true, 0, null, 1));
                                                                                linkedHashMap.put("prefer_hybrid_mode", new TableInfo.Column("prefer_hybrid_mode", "INTEGER", true, 0, null, 1));
                                                                                // text_color_strategy and theme_color_override are
                                                                                // the only nullable INTEGER columns in Theme.
                                                                                // icon_pack_package_name, icon_pack_display_name and
                                                                                // creation_reason_payload are its nullable TEXT
                                                                                // columns.
                                                                                linkedHashMap.put("text_color_strategy", new TableInfo.Column("text_color_strategy", "INTEGER", false, 0, null, 1));
                                                                                linkedHashMap.put("theme_color_override", new TableInfo.Column("theme_color_override", "INTEGER", false, 0, null, 1));
                                                                                linkedHashMap.put("at_a_glance_style_uuid", new TableInfo.Column("at_a_glance_style_uuid", "TEXT", true, 0, null, 1));
                                                                                linkedHashMap.put("top_padding_percentage", new TableInfo.Column("top_padding_percentage", "REAL", true, 0, null, 1));
                                                                                linkedHashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                                                                                linkedHashMap.put("creation_reason", new TableInfo.Column("creation_reason", "TEXT", true, 0, null, 1));
                                                                                putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "creation_reason_payload", new TableInfo.Column("creation_reason_payload", "TEXT", false, 0, null, 1));
                                                                                linkedHashSet = new LinkedHashSet();
                                                                                // Non-unique index on wallpaper_id, so several
                                                                                // themes may use the same wallpaper.
                                                                                linkedHashSet.add(new TableInfo.Index("theme_wallpaper_id_index", false, CollectionFactory.listOf("wallpaper_id"), CollectionFactory.listOf("ASC")));
                                                                                tableInfo = new TableInfo("Theme", linkedHashMap, putIntoMap, linkedHashSet);
                                                                                read2 = TableInfo.read(connection, "Theme");
                                                                                if (tableInfo.equals(read2)) {
                                                                                    linkedHashMap = new LinkedHashMap();
                                                                                    // entity_id is ThemeLogRecord's AUTOINCREMENT key.
                                                                                    // theme_id repeats for each time a theme is logged.
                                                                                    linkedHashMap.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", true, 1, null, 1));
                                                                                    linkedHashMap.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 0, null, 1));
                                                                                    putIntoMap = ActionDispatcher.putIntoMap(linkedHashMap, "applied_on", new TableInfo.Column("applied_on", "INTEGER", true, 0, null, 1));
                                                                                    linkedHashSet = new LinkedHashSet();
                                                                                    // Non-unique index on theme_id, allowing many log
                                                                                    // records per theme. It mirrors
                                                                                    // theme_log_theme_id_index.
                                                                                    linkedHashSet.add(new TableInfo.Index("theme_log_theme_id_index", false, CollectionFactory.listOf("theme_id"), CollectionFactory.listOf("ASC")));
                                                                                    tableInfo = new TableInfo("ThemeLogRecord", linkedHashMap, putIntoMap, linkedHashSet);
                                                                                    read2 = TableInfo.read(connection, "ThemeLogRecord");
                                                                                    if (tableInfo.equals(read2)) {
                                                                                        // Reached only when all twenty tables matched. The
                                                                                        // message is null because there is nothing to
                                                                                        // report.
                                                                                        return new ValidationResult(true, null);
                                                                                    }
                                                                                    // StringConcat.concat joins the table and class
                                                                                    // label, the expected TableInfo, a "Found" separator
                                                                                    // and the TableInfo read from the file. This return
                                                                                    // belongs to the innermost check, ThemeLogRecord.
                                                                                    return new ValidationResult(false, StringConcat.concat("ThemeLogRecord(dralalio.launcher.theming.theming_ng.persistence.ThemeLogRecordEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                                                }
                                                                                // Reached when Theme differs. tableInfo and read2
                                                                                // still hold Theme's values, because nothing
                                                                                // reassigned them after that comparison.
                                                                                return new ValidationResult(false, StringConcat.concat("Theme(dralalio.launcher.theming.theming_ng.persistence.ThemeEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                                            }
                                                                            return new ValidationResult(false, StringConcat.concat("wallpaper_id_mappings(dralalio.launcher.theming.wallpaper.tracking.persistence.WallpaperIdMappingEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                                        }
                                                                        return new ValidationResult(false, StringConcat.concat("wallpaper(dralalio.launcher.theming.wallpaper.management.persistence.WallpaperEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                                    }
                                                                    return new ValidationResult(false, StringConcat.concat("RemoteFontMetadata(dralalio.launcher.text.database.RemoteFontMetadataEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                                }
                                                                return new ValidationResult(false, StringConcat.concat("AppUseId(dralalio.launcher.usage.stats.database.AppUseIdEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                            }
                                                            // Reached when AppUseSession differs. This includes
                                                            // a mismatch only in its foreign key or its
                                                            // app_id_index, since both sets take part in the
                                                            // comparison.
                                                            return new ValidationResult(false, StringConcat.concat("AppUseSession(dralalio.launcher.usage.stats.database.AppUseSessionEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                        }
                                                        return new ValidationResult(false, StringConcat.concat("SimilarApp(dralalio.launcher.icon.icon_pack.custom_icon.SimilarAppEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                    }
                                                    return new ValidationResult(false, StringConcat.concat("SurveyResponse(dralalio.launcher.usage.survey.SurveyResponseEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                                }
                                                return new ValidationResult(false, StringConcat.concat("Activity(dralalio.launcher.usage.activity.ActivityEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                            }
                                            return new ValidationResult(false, StringConcat.concat("NotificationChannel(dralalio.launcher.notification.NotificationChannelEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                        }
                                        return new ValidationResult(false, StringConcat.concat("Notification(dralalio.launcher.notification.NotificationEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                    }
                                    return new ValidationResult(false, StringConcat.concat("Purchase(dralalio.launcher.purchase.PurchaseEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                                }
                                return new ValidationResult(false, StringConcat.concat("CustomIcon(dralalio.launcher.icon.icon_pack.custom_icon.CustomIconEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                            }
                            return new ValidationResult(false, StringConcat.concat("Widget(dralalio.launcher.widget.WidgetEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                        }
                        return new ValidationResult(false, StringConcat.concat("Shortcut(dralalio.launcher.shortcut.ShortcutEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                    }
                    return new ValidationResult(false, StringConcat.concat("Oc(dralalio.launcher.usage.launches.ItemInfoLaunchEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
                }
                return new ValidationResult(false, StringConcat.concat("ContextualProfile(dralalio.launcher.contextual.ContextualProfileEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
            }
            return new ValidationResult(false, StringConcat.concat("Feed(dralalio.launcher.item_info.feed.FeedEntity).\n Expected:\n", tableInfo, "\n Found:\n", read2));
        }
        // App is checked first, before read2 is ever assigned, so its failure message prints
        // `read` rather than read2.
        return new ValidationResult(false, StringConcat.concat("App(dralalio.launcher.app.AppEntity).\n Expected:\n", tableInfo, "\n Found:\n", read));
    }

    /**
     * Every statement uses IF EXISTS, so the method also runs on a file where some of the twenty
     * tables were never created. Indices go away with their tables in SQLite, so none are dropped
     * one by one. room_master_table is not dropped here.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `App`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Feed`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `ContextualProfile`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Oc`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Shortcut`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Widget`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `CustomIcon`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Purchase`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Notification`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `NotificationChannel`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Activity`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `SurveyResponse`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `SimilarApp`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `AppUseSession`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `AppUseId`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `RemoteFontMetadata`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `wallpaper`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `wallpaper_id_mappings`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `Theme`");
        CoroutineContextKt.execSQL(connection, "DROP TABLE IF EXISTS `ThemeLogRecord`");
    }

    /**
     * Does nothing, so the schema left by a migration goes straight to Room's next step.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // Runs when Room has just created a new database file. All of its work is done by
        // CollectionFactory.prepareConnection on the same connection.
        CollectionFactory.prepareConnection(connection);
    }

    /**
     * Each statement uses IF NOT EXISTS. On a file that already has a table, that table is left as
     * it is even if its layout differs, and only onValidateSchema will notice the difference.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // App's FOREIGN KEY names CustomIcon, which is created further down in this method. SQLite
        // does not check the referenced table when a table is created, only when rows change, so
        // this order works.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `App` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `added_to_db_date` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `categories` INTEGER NOT NULL, `custom_icon_id` INTEGER, `icon` BLOB NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `section_label` TEXT NOT NULL, `store_cat` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL, FOREIGN KEY(`custom_icon_id`) REFERENCES `CustomIcon`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // Created right after App, so the uniqueness of package_name, class_name and user holds
        // from the first insert. onValidateSchema expects it under this exact name.
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `app_entity_pcu_index` ON `App` (`package_name`, `class_name`, `user`)");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `app_entity_custom_icon_id_index` ON `App` (`custom_icon_id`)");
        // Feed declares its key in a separate PRIMARY KEY clause over three columns. The key order
        // id, type, item_index is what positions 1 to 3 in onValidateSchema describe.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`, `item_index`))");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ContextualProfile` (`feed_type` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `flags` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `last_trigger_time` INTEGER NOT NULL)");
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ContextualProfile_uuid` ON `ContextualProfile` (`uuid`)");
        // Oc's PRIMARY KEY(`date`) is the single-column key that onValidateSchema gives position
        // 1.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Oc` (`date` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Shortcut repeats App's SET NULL link to CustomIcon. The column types written here, with
        // or without NOT NULL, are what the Shortcut Column flags in onValidateSchema must mirror.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `section_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `original_icon` BLOB, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER, `icon` BLOB, `icon_not_badged` BLOB, `original_icon_color` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL, FOREIGN KEY(`custom_icon_id`) REFERENCES `CustomIcon`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `shortcut_entity_custom_icon_id_index` ON `Shortcut` (`custom_icon_id`)");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT NOT NULL, `user` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `normalized_label` TEXT NOT NULL, `section_label` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `alignment` INTEGER NOT NULL)");
        // CustomIcon is created after App and Shortcut, the two tables that reference it. Its
        // AUTOINCREMENT id is the column those foreign keys point to.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_resource_name` TEXT, `icon_package_name` TEXT, `icon_class_name` TEXT, `source_ippn` TEXT NOT NULL, `launcher_ippn` TEXT NOT NULL, `flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL)");
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_icon_info_id_launcher_ippn` ON `CustomIcon` (`item_type`, `item_id`, `launcher_ippn`)");
        // Purchase's TEXT key has no AUTOINCREMENT, so inserts must always supply purchase_token.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Purchase` (`purchase_token` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `jwt` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_hash` INTEGER NOT NULL, `channel_internal_id` INTEGER NOT NULL, `post_time` INTEGER NOT NULL, `reference_time` INTEGER NOT NULL, `removed_time` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `user_sentiment` INTEGER NOT NULL, `removal_reason` INTEGER NOT NULL, `category` INTEGER NOT NULL, `flags` INTEGER NOT NULL)");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `notification_post_time_index` ON `Notification` (`post_time`)");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NotificationChannel` (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `parent_channel_id` TEXT, `channel_name` TEXT)");
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `notification_channel_user_package_cid_index` ON `NotificationChannel` (`user`, `package_name`, `channel_id`)");
        // The key order here is start_time then type. That is why the Activity columns in
        // onValidateSchema give start_time position 1 and type position 2.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Activity` (`type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`start_time`, `type`))");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SurveyResponse` (`question_type` TEXT NOT NULL, `question_text` TEXT NOT NULL, `question_reference` TEXT NOT NULL, `response_data` TEXT NOT NULL, `response_text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SimilarApp` (`original_app_package_name` TEXT NOT NULL, `similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `similar_app_index`))");
        // AppUseSession is created before AppUseId, which it references with ON DELETE CASCADE.
        // SQLite accepts this because the referenced table is checked only when rows change.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AppUseSession` (`app_id` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`start_time`), FOREIGN KEY(`app_id`) REFERENCES `AppUseId`(`internal_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `app_id_index` ON `AppUseSession` (`app_id`)");
        // AppUseId's AUTOINCREMENT internal_id is the parent column of the cascade link from
        // AppUseSession.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AppUseId` (`internal_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL)");
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `app_use_id_package_name_index` ON `AppUseId` (`package_name`)");
        // Three REAL columns and a two-column TEXT key, matching the RemoteFontMetadata
        // expectation column for column.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RemoteFontMetadata` (`id` TEXT NOT NULL, `variant` TEXT NOT NULL, `scale` REAL NOT NULL, `alphabet_scale` REAL NOT NULL, `clock_scale` REAL NOT NULL, PRIMARY KEY(`id`, `variant`))");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wallpaper` (`entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `resource_id` INTEGER NOT NULL, `crop` TEXT)");
        CoroutineContextKt.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_wallpaper_id` ON `wallpaper` (`id`)");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wallpaper_id_mappings` (`android_wallpaper_id` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `wallpaper_id` TEXT NOT NULL, PRIMARY KEY(`android_wallpaper_id`, `device_id`))");
        // Theme has a TEXT key declared in its own PRIMARY KEY clause and five nullable columns.
        // Every other Theme column carries NOT NULL.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Theme` (`theme_id` TEXT NOT NULL, `wallpaper_id` TEXT NOT NULL, `icon_pack_package_name` TEXT, `icon_pack_display_name` TEXT, `icon_size_percentage` INTEGER NOT NULL, `icon_shape_id` INTEGER NOT NULL, `font_id` TEXT NOT NULL, `prefer_hybrid_mode` INTEGER NOT NULL, `text_color_strategy` INTEGER, `theme_color_override` INTEGER, `at_a_glance_style_uuid` TEXT NOT NULL, `top_padding_percentage` REAL NOT NULL, `created_at` INTEGER NOT NULL, `creation_reason` TEXT NOT NULL, `creation_reason_payload` TEXT, PRIMARY KEY(`theme_id`))");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)");
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ThemeLogRecord` (`entity_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme_id` TEXT NOT NULL, `applied_on` INTEGER NOT NULL)");
        CoroutineContextKt.execSQL(connection, "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLogRecord` (`theme_id`)");
        // Created last and in the same method as the entity tables, so a new file gets its
        // identity row together with the schema it describes.
        CoroutineContextKt.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps at most one row, so running createAllTables
        // again overwrites the stored identity instead of adding a second row. The quoted string
        // is the same as the first identity string passed in the constructor.
        CoroutineContextKt.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd65f575a6acec9488f705bafe3c187c4')");
    }
}
