/*
 * Runs one step chosen by the int passed at construction, and works out that step's argument type
 * from the same int. Cases 0, 19 and 28, and the default, build bindings, a SQL fragment or a
 * dialog; every other case issues SQLite statements against a SqlDatabase. Within a case the
 * statements depend on their order, since later ones read tables or columns made or renamed by
 * earlier ones. Several cases also depend on tables made by other cases: 8 to 10 alter the Theme
 * table created in 7, and 20 to 22 rework the CustomIcon table from 15. Case 24 builds part of its
 * SQL by invoking a second instance made with 19.
 */
package app.launcher;

import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.TimeZone;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * One Action whose behaviour is chosen by version: most cases apply a schema step to a
 * SqlDatabase, case 0 fills a Container with bindings, case 19 formats a NotificationCategory and
 * 28 plus any unmatched value fill a DialogScope. The caller must pass the argument type that
 * matches version, or the cast throws ClassCastException.
 */
public final class SchemaMigration implements Function1 {
    /**
     * Picks the branch of invoke; it is set once in the constructor and never changes, so an
     * instance always performs the same step.
     */
    public final int version;

    /**
     * No range check is done here; any int is accepted, and one with no case of its own only shows
     * up when invoke runs and takes the default path.
     */
    public SchemaMigration(int version) {
        this.version = version;
    }

    /**
     * Returns UnitValue.INSTANCE for every branch except 19, which returns a String; callers that
     * use the result must know which version they built.
     */
    @Override
    public final Object invoke(Object view) {
        // Each case returns from inside its block, so control reaches the code after the switch
        // only for versions 29 and up or for negative values.
        switch (this.version) {
            case 0: {
                // Here the argument is a Koin Module; each binding below is built by Binding2.of
                // from a ClassRef and a provider, then wrapped in a SingleInstanceFactory.
                Module container = (Module)view;
                BeanDefinition b0 = Binding2.of(ClassRef.of(WidgetDao.class), null,
                        new DaoProvider(22), 1);
                // Wrapping in SingleInstanceFactory means Koin builds each DAO once on first
                // lookup and hands the same instance to every later request; indexPrimaryType
                // files the factory under the bound class.
                container.indexPrimaryType(new SingleInstanceFactory(b0));

                // ProfileDao is the only binding whose provider is a TimeZoneProvider; the other
                // sixteen use DaoProvider, each with a different number from 14 to 29.
                BeanDefinition b1 = Binding2.of(ClassRef.of(ProfileDao.class), null,
                        new TimeZoneProvider(0), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b1));

                BeanDefinition b2 = Binding2.of(ClassRef.of(ShortcutDao.class), null,
                        new DaoProvider(14), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b2));

                BeanDefinition b3 = Binding2.of(ClassRef.of(FeedDao.class), null,
                        new DaoProvider(15), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b3));

                BeanDefinition b4 = Binding2.of(ClassRef.of(SaveSlotDao.class), null,
                        new DaoProvider(16), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b4));

                BeanDefinition b5 = Binding2.of(ClassRef.of(CoverDao.class), null,
                        new DaoProvider(17), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b5));

                BeanDefinition b6 = Binding2.of(ClassRef.of(AppDao.class), null,
                        new DaoProvider(18), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b6));

                BeanDefinition b7 = Binding2.of(ClassRef.of(CacheDao.class), null,
                        new DaoProvider(19), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b7));

                BeanDefinition b8 = Binding2.of(ClassRef.of(StateHolder2.class), null,
                        new DaoProvider(20), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b8));

                BeanDefinition b9 = Binding2.of(ClassRef.of(NotificationDao.class), null,
                        new DaoProvider(21), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b9));

                BeanDefinition b10 = Binding2.of(ClassRef.of(AppCatalogFetcher.class), null,
                        new DaoProvider(23), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b10));

                BeanDefinition b11 = Binding2.of(ClassRef.of(LabelDao.class), null,
                        new DaoProvider(24), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b11));

                BeanDefinition b12 = Binding2.of(ClassRef.of(ActivityDao.class), null,
                        new DaoProvider(25), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b12));

                BeanDefinition b13 = Binding2.of(ClassRef.of(AppUseDao.class), null,
                        new DaoProvider(26), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b13));

                BeanDefinition b14 = Binding2.of(ClassRef.of(AuthorDao.class), null,
                        new DaoProvider(27), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b14));

                BeanDefinition b15 = Binding2.of(ClassRef.of(BookmarkDao.class), null,
                        new DaoProvider(28), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b15));

                BeanDefinition b16 = Binding2.of(ClassRef.of(SurveyDao.class), null,
                        new DaoProvider(29), 1);
                container.indexPrimaryType(new SingleInstanceFactory(b16));

                // All seventeen bindings (b0 to b16) have been registered on the module by this
                // point; nothing is returned to the caller beyond the unit value.
                return UnitValue.INSTANCE;
            }
            // The DROP INDEX has no IF EXISTS, so this step throws an SQLException if the index is
            // already gone.
            case 1: {
                ((SqlDatabase)view).execSql("DROP INDEX index_NShortcutEntity_shortcut_id");

                return UnitValue.INSTANCE;
            }
            case 2: {
                SqlDatabase database = (SqlDatabase)view;
                // Dropping first means any rows already in RemoteFontMetadata are discarded, and
                // the table is rebuilt with the composite key on id and variant.
                database.execSql("DROP TABLE IF EXISTS RemoteFontMetadata");
                database.execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");

                return UnitValue.INSTANCE;
            }
            // The NOT NULL column needs a default so SQLite can add it to existing rows; every
            // AppEntity row starts with rank 0.
            case 3: {
                ((SqlDatabase)view).execSql("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");

                return UnitValue.INSTANCE;
            }
            // The mask (1<<6)|(1<<7) is 192, so only bits 6 and 7 of each widget's flags survive;
            // for example flags 255 become 192 and flags 5 become 0.
            case 4: {
                ((SqlDatabase)view).execSql("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");

                return UnitValue.INSTANCE;
            }
            // IF NOT EXISTS makes this index step harmless to repeat.
            case 5: {
                ((SqlDatabase)view).execSql("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");

                return UnitValue.INSTANCE;
            }
            case 6: {
                SqlDatabase database = (SqlDatabase)view;
                // entity_id is the autoincrement row key, while the text id is what other rows
                // refer to.
                database.execSql("CREATE TABLE IF NOT EXISTS wallpaper (\n    \'entity_id\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    \'id\' TEXT NOT NULL,\n    \'type\' TEXT NOT NULL,\n    \'data\' TEXT NOT NULL,\n    \'resource_id\' INTEGER NOT NULL,\n    \'crop\' TEXT\n)");
                // The unique index makes id a second key, so inserting two wallpapers with the
                // same id fails.
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper (\'id\')");
                // A mapping row is keyed on the Android wallpaper number and device id together,
                // so the same number can map to different wallpaper ids on different devices.
                database.execSql("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    \'android_wallpaper_id\' INTEGER NOT NULL,\n    \'wallpaper_id\' TEXT NOT NULL,\n    \'device_id\' TEXT NOT NULL,\n    PRIMARY KEY (\'android_wallpaper_id\', \'device_id\')\n)");

                return UnitValue.INSTANCE;
            }
            case 7: {
                // The Theme and ThemeLog tables are each created before their index, because an
                // index cannot be built on a table that does not yet exist.
                DialogSheetUtils.addStrings(((SqlDatabase)view),
                        "CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)",
                        "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)",
                        "CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)",
                        "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");

                return UnitValue.INSTANCE;
            }
            case 8: {
                SqlDatabase database = (SqlDatabase)view;
                // Renaming keeps the existing ThemeLog rows under the new table name.
                database.execSql("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                // Added without a default, so every existing theme gets NULL here until the UPDATE
                // below fills it.
                database.execSql("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                // SQLite computes every SET expression from the row as it was before the update,
                // so both parts read the original text: "imported,abc" becomes reason "imported"
                // and payload "abc". Rows with no comma keep their reason and a NULL payload.
                database.execSql("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, \',\') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, \',\') - 1)\nWHERE INSTR(`creation_reason`, \',\') > 0");

                return UnitValue.INSTANCE;
            }
            // The column is nullable, but the DEFAULT 0 still gives existing rows 0 rather than
            // NULL.
            case 9: {
                ((SqlDatabase)view).execSql("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");

                return UnitValue.INSTANCE;
            }
            // Wraps the stored payload in brackets and double quotes, so "abc" becomes ["abc"];
            // only imported themes with a non-null payload are touched, and running the step twice
            // would wrap the value again.
            case 10: {
                ((SqlDatabase)view).execSql("UPDATE `Theme`\nSET `creation_reason_payload` = \'[\"\' || `creation_reason_payload` || \'\"]\'\nWHERE `creation_reason` = \'imported\'\n  AND `creation_reason_payload` IS NOT NULL");

                return UnitValue.INSTANCE;
            }
            // The value above bit 16 is moved up to start at bit 24 and the low 16 bits are kept.
            // For example, id 0x30005 (3 above bit 16, 5 below) becomes 0x3000005. Rows whose type
            // is neither 1 nor 3 are left as they are.
            case 11: {
                ((SqlDatabase)view).execSql("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");

                return UnitValue.INSTANCE;
            }
            case 12: {
                SqlDatabase database = (SqlDatabase)view;
                // The new tables are created first so the INSERT ... SELECT statements below have
                // somewhere to copy into.
                DialogSheetUtils.addStrings(database, "CREATE TABLE IF NOT EXISTS Feed ( \'id\' INTEGER NOT NULL, \'type\' INTEGER NOT NULL, \'item_id\' INTEGER NOT NULL, \'item_type\' INTEGER NOT NULL,\'item_index\' INTEGER NOT NULL, PRIMARY KEY(\'id\',\'type\',\'item_index\'))", "CREATE TABLE IF NOT EXISTS App ( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT NOT NULL, \'user\' INTEGER NOT NULL, \'flags\' INTEGER NOT NULL, \'icon\' BLOB NOT NULL, \'icon_color\' INTEGER NOT NULL, \'version_code\' \'INTEGER\' NOT NULL, \'install_date\' INTEGER NOT NULL, \'added_to_db_date\' INTEGER NOT NULL, \'last_updated_date\' INTEGER NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'categories\' INTEGER NOT NULL, \'store_cat\' INTEGER NOT NULL, \'usage\' INTEGER NOT NULL, \'rank\' INTEGER NOT NULL, PRIMARY KEY(id))", "CREATE TABLE IF NOT EXISTS Widget ( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT NOT NULL, \'user\' INTEGER NOT NULL, \'time_stamp\' INTEGER NOT NULL, \'widget_id\' INTEGER NOT NULL, \'width\' INTEGER NOT NULL, \'height\' INTEGER NOT NULL, \'alignment\' INTEGER NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'flags\' INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS Shortcut( \'id\' INTEGER NOT NULL, \'package_name\' TEXT NOT NULL, \'class_name\' TEXT, \'user\' INTEGER NOT NULL, \'shortcut_id\' TEXT NOT NULL, \'launch_intents\' TEXT NOT NULL, \'categories\' TEXT NOT NULL, \'label\' TEXT NOT NULL, \'normalized_label\' TEXT NOT NULL, \'flags\' INTEGER NOT NULL, \'icon\' BLOB, \'icon_color\' INTEGER NOT NULL, \'custom_icon\' BLOB, \'custom_icon_color\' INTEGER NOT NULL, \'time_stamp\' INTEGER NOT NULL, \'type\' INTEGER NOT NULL, \'fallback_app_id\' INTEGER NOT NULL, \'app_id\' INTEGER NOT NULL, \'usage\' INTEGER NOT NULL, \'icon_res\' TEXT, \'long_label\' TEXT, \'rank\' INTEGER NOT NULL, \'disabled_message\' TEXT, \'disabled_reason\' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Feed rows get type 0 and take their id from the old feed_type; App maps old
                // column names onto new ones (for example icon_color_vibrant into icon_color and
                // corrected_label into normalized_label); each launch record becomes an Oc row
                // with item_type 0 and flags 1.
                DialogSheetUtils.addStrings(database, "CREATE TABLE IF NOT EXISTS Oc ( \'date\' INTEGER NOT NULL, \'item_id\' INTEGER NOT NULL, \'item_type\' INTEGER NOT NULL, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'date\'))", "INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity", "INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity", "INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // The remap of feed id 24 to 7 has to run after Feed is filled and before the old
                // tables go; the source tables are dropped only after every copy above has run.
                DialogSheetUtils.addStrings(database, "UPDATE Feed SET id = 7 WHERE id = 24", "DROP TABLE AppEntity", "DROP TABLE FeedEntity", "DROP TABLE WidgetEntity");
                // The unique index is built after the copy, so a duplicate package_name,
                // class_name and user triple already copied from AppEntity makes this statement
                // throw.
                DialogSheetUtils.addStrings(database, "DROP TABLE NSCEntity", "DROP TABLE ShortcutEntity", "DROP TABLE ItemInfoLaunchEntity", "CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");

                return UnitValue.INSTANCE;
            }
            case 13: {
                SqlDatabase database = (SqlDatabase)view;
                // Deleting or re-keying a Post cascades to its VoteOption rows through the foreign
                // key; the extra index on VoteOption.post keeps those lookups from scanning the
                // table.
                DialogSheetUtils.addStrings(database, "CREATE TABLE IF NOT EXISTS Post (\'id\' INTEGER NOT NULL, \'title\' TEXT NOT NULL, \'type\' TEXT NOT NULL, \'timestamp\' INTEGER NOT NULL, \'img_url\' TEXT, \'content\' TEXT, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'id\'))", "CREATE TABLE IF NOT EXISTS VoteOption (\'id\' INTEGER NOT NULL, \'post\' INTEGER NOT NULL, \'data\' TEXT NOT NULL, PRIMARY KEY(\'id\'), FOREIGN KEY(\'post\') REFERENCES \'Post\'(\'id\') ON UPDATE CASCADE ON DELETE CASCADE)", "CREATE INDEX index_VoteOption_post ON VoteOption (\'post\')", "CREATE TABLE IF NOT EXISTS Purchase (\'purchase_token\' TEXT NOT NULL,\'sku\' TEXT NOT NULL, \'purchase_time\' INTEGER NOT NULL, \'order_id\' TEXT NOT NULL, \'jwt\' TEXT, \'flags\' INTEGER NOT NULL, PRIMARY KEY(\'purchase_token\'))");
                // SQLite cannot change columns in place, so Shortcut is rebuilt: copy into
                // ShortcutNew, drop the old table, rename. New original_label and original_icon
                // start NULL and original_icon_color starts 0; disabled_message and
                // disabled_reason are not carried over.
                DialogSheetUtils.addStrings(database, "CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)", "INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut", "DROP TABLE Shortcut", "ALTER TABLE ShortcutNew RENAME TO Shortcut");

                return UnitValue.INSTANCE;
            }
            case 14: {
                SqlDatabase database = (SqlDatabase)view;
                // The order matters: 1 becomes 0 before 2 becomes 1. In the reverse order a 2
                // would turn into 1 and then into 0.
                database.execSql("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                database.execSql("UPDATE Widget SET alignment = 1 WHERE alignment = 2");

                return UnitValue.INSTANCE;
            }
            case 15: {
                SqlDatabase database = (SqlDatabase)view;
                // CustomIcon is keyed on item, launcher pack and suggestion index together, so one
                // item can hold several suggestions per launcher pack.
                DialogSheetUtils.addStrings(database, "\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            \'item_id\' INTEGER NOT NULL,\n                            \'item_type\' INTEGER NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                            \'icon_icon_pack_package_name\' TEXT NOT NULL,\n                            \'icon_resource_name\' TEXT,\n                            \'icon\' BLOB,\n                            \'icon_color\' INTEGER NOT NULL,\n                            \'launcher_icon_pack_package_name\' TEXT NOT NULL,\n                            \'suggestion_index\' INTEGER NOT NULL,\n                            \'version\' INTEGER NOT NULL,\n                            PRIMARY KEY (\'item_id\', \'item_type\', \'launcher_icon_pack_package_name\', \'suggestion_index\')\n                        )\n                        ", "CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon (\'item_id\', \'item_type\')", "CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon (\'launcher_icon_pack_package_name\')", "\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            \'feed_type\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            \'uuid\' TEXT NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                            \'creation_time\' INTEGER NOT NULL,\n                            \'last_trigger_time\' INTEGER NOT NULL\n                        )\n                        ");
                // Makes uuid a unique lookup key alongside the autoincrement feed_type key.
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");

                return UnitValue.INSTANCE;
            }
            case 16: {
                SqlDatabase database = (SqlDatabase)view;
                // A notification is keyed on its key and post time together, so the same key
                // posted twice keeps both rows.
                database.execSql("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            \'key\' TEXT NOT NULL,\n                            \'package\' TEXT NOT NULL,\n                            \'user\' INTEGER NOT NULL,\n                            \'post_time\' INTEGER NOT NULL,\n                            \'reference_time\' INTEGER NOT NULL,\n                            \'removed_time\' INTEGER NOT NULL,\n                            \'time_zone_offset\' INTEGER NOT NULL,\n                            \'channel_id\' TEXT,\n                            \'parent_channel_id\' TEXT,\n                            \'channel_name\' TEXT,\n                            \'importance\' INTEGER NOT NULL,\n                            \'sentiment\' INTEGER,\n                            \'removed_reason\' INTEGER NOT NULL,\n                            \'category\' TEXT,\n                            \'shortcut_id\' TEXT,\n                            \'flags\' INTEGER NOT NULL,\n                            PRIMARY KEY (\'key\', \'post_time\')\n                        )\n                        ");
                // In SQLite any nonzero result is true, so every shortcut with bit 2 set also gets
                // bit 512 set; for example flags 2 become 514.
                database.execSql("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                // The new BLOB column is nullable with no default, so existing shortcuts get NULL.
                database.execSql("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                // TimeZone.getOffset gives milliseconds, and the value is written into the DDL as
                // a literal, so all existing Oc rows get the offset in force when this runs; for
                // UTC+2 that is 7200000.
                database.execSql("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                database.execSql("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                // Activity rows are keyed on start time and type, so two activities of different
                // types can start at the same moment.
                database.execSql("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            \'type\' INTEGER NOT NULL,\n                            \'start_time\' INTEGER NOT NULL,\n                            \'duration\' INTEGER NOT NULL,\n                            \'time_zone_offset\' INTEGER NOT NULL,\n                            \'flags\' INTEGER NOT NULL,\n                             PRIMARY KEY (\'start_time\', \'type\')\n                        )\n                        ");
                // Existing feed rows get flags 0 so the column can be NOT NULL.
                database.execSql("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");

                return UnitValue.INSTANCE;
            }
            // Removes only rows with feed type 0, id 9 and a nonzero item_type; other rows with id
            // 9 stay.
            case 17: {
                ((SqlDatabase)view).execSql("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");

                return UnitValue.INSTANCE;
            }
            case 18: {
                SqlDatabase database = (SqlDatabase)view;
                // Clears every flag bit on every Oc row, not only selected bits.
                database.execSql("UPDATE Oc SET flags = 0");
                // Existing feed rows get upload_timestamp 0.
                database.execSql("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                // A survey answer is keyed on question type and reference, so one answer is kept
                // per question.
                database.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    \'question_type\' INTEGER NOT NULL,\n                    \'question_reference\' TEXT NOT NULL,\n                    \'answer\' INTEGER NOT NULL,\n                    \'timestamp\' INTEGER NOT NULL,\n                    \'time_zone_offset\' INTEGER NOT NULL,\n                    \'flags\' INTEGER NOT NULL,\n                     PRIMARY KEY (\'question_type\', \'question_reference\')\n                )\n            ");

                return UnitValue.INSTANCE;
            }
            case 19: {
                // Here the argument is a category enum value instead of a database, and the result
                // is a String.
                NotificationCategory category = (NotificationCategory)view;

                // Builds one branch of a SQL CASE expression; a category whose text is "x" and
                // whose int is 3 gives WHEN 'x' THEN 3. Case 24 joins one such branch per category
                // with newlines.
                return "WHEN \'" + category.getAsString() + "\' THEN " + category.getAsInt();
            }
            case 20: {
                SqlDatabase database = (SqlDatabase)view;
                // Legacy '~none~' markers in launcher_icon_pack_package_name become empty strings,
                // and the line below does the same for icon_icon_pack_package_name, before the
                // copy into the new table.
                DialogSheetUtils.addStrings(database, "ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL", "\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    \'timestamp\' INTEGER NOT NULL,\n                    \'original_app_package_name\' TEXT NOT NULL,\n                    \'similar_app_package_name\' TEXT NOT NULL,\n                    \'similar_app_index\' INTEGER NOT NULL,\n                    \'flags\' INTEGER NOT NULL,\n                     PRIMARY KEY (\'original_app_package_name\', \'similar_app_package_name\', \'similar_app_index\')\n                )\n            ", "UPDATE CustomIcon SET launcher_icon_pack_package_name = \'\' WHERE launcher_icon_pack_package_name = \'~none~\'");
                database.execSql("UPDATE CustomIcon SET icon_icon_pack_package_name = \'\' WHERE icon_icon_pack_package_name = \'~none~\'");
                // trimIndent strips the common leading whitespace from the multi-line DDL before
                // it is run.
                database.execSql(SqlTemplates.trimIndent("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    \'id\' INTEGER NOT NULL,\n                    \'item_id\' INTEGER NOT NULL,\n                    \'item_type\' INTEGER NOT NULL,\n                    \'flags\' INTEGER NOT NULL,\n                    \'source_ippn\' TEXT NOT NULL,\n                    \'icon_package_name\' TEXT,\n                    \'icon_resource_name\' TEXT,\n                    \'launcher_ippn\' TEXT NOT NULL,\n                    \'timestamp\' INTEGER NOT NULL,\n                    PRIMARY KEY (\'id\')\n                )\n            "));
                // With this index, at most one icon can exist per item and launcher pack, and the
                // INSERT OR IGNORE below relies on it to drop duplicates.
                database.execSql("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp (\'item_type\', \'item_id\', \'launcher_ippn\')");
                // Read once, so every copied row gets the same timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                // When FeatureFlags.enabled is false, nothing is copied and the rebuilt CustomIcon
                // starts empty.
                if(FeatureFlags.enabled) {
                    try {
                        // The row-value IN copies only icons whose type, id and icon blob match an
                        // App row (type 0) or Shortcut row (type 2) that has bit 64 set.
                        // icon_package_name is written as NULL, and rows that break the unique
                        // index are skipped instead of failing.
                        database.execSql("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, " + "source_ippn  , " + "icon_package_name, " + "icon_resource_name, " + "launcher_ippn  , " + "timestamp) SELECT item_id, item_type, 0,            " + "icon_icon_pack_package_name, " + "null,                     " + "icon_resource_name, " + "launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                    }
                    catch(SQLException e) {
                        // A failed copy is only logged; the migration goes on to drop the old
                        // CustomIcon, so those icons are lost.
                        DimenCompat.logError(e);
                    }
                }

                // After the rename, each App and Shortcut row gets the id of its matching icon
                // (item_type 0 or 2); the subquery gives NULL where no icon matches.
                DialogSheetUtils.addStrings(database, "DROP TABLE CustomIcon", "ALTER TABLE CustomIconTemp RENAME TO CustomIcon", "UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)", "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Bit 64 is cleared on every app and, below, on every shortcut, whether or not an
                // icon was copied for it.
                database.execSql("UPDATE App SET flags = flags & ~64");
                database.execSql("UPDATE Shortcut SET flags = flags & ~64");

                return UnitValue.INSTANCE;
            }
            case 21: {
                ((SqlDatabase)view).execSql("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");

                return UnitValue.INSTANCE;
            }
            case 22: {
                SqlDatabase database = (SqlDatabase)view;
                // The new indexes on custom_icon_id speed up the ON DELETE SET NULL lookups.
                // Shortcuts with bit 32 set are deleted outright.
                DialogSheetUtils.addStrings(database, "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)", "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)", "DELETE FROM Shortcut WHERE flags & 32 != 0", "DROP TABLE Post");
                // VoteOption is dropped right after Post, which it references.
                database.execSql("DROP TABLE VoteOption");

                return UnitValue.INSTANCE;
            }
            case 23: {
                SqlDatabase database = (SqlDatabase)view;
                // Deletes survey rows of question type 0, activities of types 0 and 2 to 6, and
                // activities whose duration falls outside 1 to 86400000 inclusive. It clears bits
                // 256 and 32 of each purchase, which is flags & ~288.
                DialogSheetUtils.addStrings(database, "DELETE FROM Survey WHERE question_type = 0", "DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)", "DELETE FROM Activity WHERE duration < 1 OR duration > 86400000", "UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // Each table gets '#' as the starting section label for all existing rows; the
                // Shortcut and Widget lines below do the same.
                database.execSql("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT \'#\'");
                database.execSql("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT \'#\'");
                database.execSql("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT \'#\'");

                return UnitValue.INSTANCE;
            }
            case 24: {
                SqlDatabase database = (SqlDatabase)view;
                // internal_id gives each channel a compact numeric key that notifications will
                // store in place of the text fields.
                database.execSql("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    \'internal_id\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    \'user\' INTEGER NOT NULL,\n    \'package_name\' TEXT NOT NULL,\n    \'channel_id\' TEXT NOT NULL,\n    \'parent_channel_id\' TEXT,\n    \'channel_name\' TEXT\n)");
                // One channel per user, package and channel id; the insert below depends on there
                // being no duplicate triple.
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel (\'user\', \'package_name\', \'channel_id\')");
                // The replacement table stores a channel reference and an integer category in
                // place of the text columns. key_hash is NOT NULL, and the copy below fills it
                // with 0.
                database.execSql(SqlTemplates.trimIndent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                \'id\' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                \'key_hash\' INTEGER NOT NULL,\n                \'channel_internal_id\' INTEGER NOT NULL,\n                \'post_time\' INTEGER NOT NULL,\n                \'reference_time\' INTEGER NOT NULL,\n                \'removed_time\' INTEGER NOT NULL,\n                \'time_zone_offset\' INTEGER NOT NULL,\n                \'importance\' INTEGER NOT NULL,\n                \'user_sentiment\' INTEGER NOT NULL,\n                \'removal_reason\' INTEGER NOT NULL,\n                \'category\' INTEGER NOT NULL,\n                \'flags\' INTEGER NOT NULL\n            )\n            "));
                database.execSql("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp (\'post_time\')");
                // SQLite takes bare columns from the row holding the Max(post_time), so each
                // channel keeps the name and parent from its latest notification. A NULL
                // channel_id is stored as ''.
                database.execSql("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, \'\'),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Each notification is joined to its channel with the same COALESCE. A NULL
                // sentiment becomes -2, and the category text is mapped to its int through the
                // WHEN branches from case 19, with unmatched text getting NONE's int. Only then is
                // the old table dropped and the new one renamed. Type 1 activities are kept only
                // if their duration is 1 to 10800000.
                DialogSheetUtils.addStrings(database, SqlTemplates.trimIndent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionUtils.joinToString$default(NotificationCategory.getEntries(), "\n", null, null, new SchemaMigration(19), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, \'\') = nc.channel_id;\n            "), "DROP TABLE Notification", "ALTER TABLE NotificationTemp RENAME TO Notification", "DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return UnitValue.INSTANCE;
            }
            case 25: {
                SqlDatabase database = (SqlDatabase)view;
                // Deleting an AppUseId row cascades to its sessions. The unique index keeps one id
                // per package, and the old Survey table is removed here.
                DialogSheetUtils.addStrings(database, "CREATE TABLE IF NOT EXISTS AppUseSession (\n    \'app_id\' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    \'start_time\' INTEGER PRIMARY KEY NOT NULL,\n    \'duration\' INTEGER NOT NULL,\n    \'time_zone_offset\' INTEGER NOT NULL,\n    \'flags\' INTEGER NOT NULL\n)", "CREATE TABLE IF NOT EXISTS AppUseId (\n    \'internal_id\' INTEGER PRIMARY KEY NOT NULL,\n    \'package_name\' TEXT NOT NULL\n)", "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId (\'package_name\')", "DROP TABLE IF EXISTS Survey");
                // SurveyResponse is keyed on timestamp alone, so two responses recorded at the
                // same timestamp cannot both be stored.
                database.execSql("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    \'question_type\' TEXT NOT NULL,\n                    \'question_text\' TEXT NOT NULL,\n                    \'question_reference\' TEXT NOT NULL,\n                    \'response_data\' TEXT NOT NULL,\n                    \'response_text\' TEXT NOT NULL,\n                    \'timestamp\' INTEGER NOT NULL,\n                    \'time_zone_offset\' INTEGER NOT NULL,\n                    \'upload_timestamp\' INTEGER NOT NULL,\n                    \'flags\' INTEGER NOT NULL,\n                     PRIMARY KEY (\'timestamp\')\n                )\n            ");

                return UnitValue.INSTANCE;
            }
            case 26: {
                // Drops the tables case 25 created and recreates Survey with the same layout case
                // 18 used; rows in the dropped tables are lost.
                DialogSheetUtils.addStrings(((SqlDatabase)view), "DROP TABLE IF EXISTS AppUseId", "DROP TABLE IF EXISTS AppUseSession", "DROP TABLE IF EXISTS SurveyResponse", "\n                CREATE TABLE IF NOT EXISTS Survey (\n                    \'question_type\' INTEGER NOT NULL,\n                    \'question_reference\' TEXT NOT NULL,\n                    \'answer\' INTEGER NOT NULL,\n                    \'timestamp\' INTEGER NOT NULL,\n                    \'time_zone_offset\' INTEGER NOT NULL,\n                    \'flags\' INTEGER NOT NULL,\n                     PRIMARY KEY (\'question_type\', \'question_reference\')\n                )\n            ");

                return UnitValue.INSTANCE;
            }
            // Unlike case 2, this keeps an existing RemoteFontMetadata table and its rows, and
            // creates the table only when it is missing.
            case 27: {
                ((SqlDatabase)view).execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    \'id\' TEXT NOT NULL,\n    \'variant\' TEXT NOT NULL,\n    \'scale\' REAL NOT NULL,\n    \'alphabet_scale\' REAL NOT NULL,\n    \'clock_scale\' REAL NOT NULL,\n    PRIMARY KEY (\'id\', \'variant\')\n)");

                return UnitValue.INSTANCE;
            }
            case 28: {
                // Here the argument is a dialog builder, not a database; it gets the deep-links
                // title and a fixed message.
                DialogScope dialogHost = (DialogScope)view;
                dialogHost.setTitle(dialogHost.context.getText(R.string.deep_links_check_title));
                // The message is passed as plain text rather than a string resource, together with
                // a flag value of 6.
                DialogSheetUtils.setMessage(dialogHost, "Cannot check that on below Android 12", 6);

                return UnitValue.INSTANCE;
            }
        }

        // Any other version: "UserState is null" message
        DialogScope dialogHost = (DialogScope)view;
        // Same title as case 28, so both dialogs look alike and differ only in their message.
        dialogHost.setTitle(dialogHost.context.getText(R.string.deep_links_check_title));
        // Any version without a case of its own falls through to here and expects a DialogScope.
        DialogSheetUtils.setMessage(dialogHost, "UserState is null", 6);

        // The default path also returns the unit value, so callers cannot tell from the result
        // that no case matched.
        return UnitValue.INSTANCE;
    }
}
