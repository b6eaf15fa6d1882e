package dralalio.launcher

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import dralalio.launcher.savesystem.Database
import org.koin.core.context.GlobalContext
import app.launcher.DatabaseProvider
import app.launcher.SchemaMigration
import app.launcher.SqlDatabase
import app.launcher.ThemeListProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database opens at version 66, and one made at an older version migrates with its rows kept. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A database of version 65 holding a theme imported then (its payload as that version kept it). */
    private fun databaseAt65WithAnImportedTheme() {
        val db = DatabaseProvider(context).getDataBase()
        val sql = db.openHelper.writableDatabase
        assertEquals(66, sql.version)
        sql.execSQL(
            "INSERT INTO Theme (theme_id, wallpaper_id, icon_size_percentage, icon_shape_id, font_id, " +
                "prefer_hybrid_mode, at_a_glance_style_uuid, top_padding_percentage, created_at, " +
                "creation_reason, creation_reason_payload) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("t1", "w1", 100, 0, "fnt_system", 0, "u1", 0.0, 1L, "imported", "abc"),
        )
        db.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("DataBase").path, null, 0).use { it.version = 65 }
    }

    @Test
    fun opensAt66AndMigratesAnImportedThemeFrom65() {
        databaseAt65WithAnImportedTheme()

        val migrated = DatabaseProvider(context).getDataBase()
        migrated.openHelper.writableDatabase.query("SELECT theme_id, creation_reason_payload FROM Theme").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("t1", it.getString(0))
            assertEquals("[\"abc\"]", it.getString(1))
        }
        migrated.close()
    }

    /** From version 64 (before text_color_strategy) the imported theme takes both steps, its payload turned into a list. */
    @Test
    fun anImportedThemeFrom64IsTakenThroughBothSteps() {
        databaseAt65WithAnImportedTheme()
        SQLiteDatabase.openDatabase(context.getDatabasePath("DataBase").path, null, 0).use {
            it.execSQL("ALTER TABLE Theme DROP COLUMN text_color_strategy"); it.version = 64
        }

        DatabaseProvider(context).getDataBase().openHelper.writableDatabase.query("SELECT creation_reason_payload FROM Theme").use {
            it.moveToFirst(); assertEquals("[\"abc\"]", it.getString(0))
        }
    }

    /** After the update the theme imported at version 65 is among the user's themes (Your themes read it as corrupted and crashed). */
    @Test
    fun aThemeImportedAt65IsAmongTheUsersThemesAfterTheStart() {
        databaseAt65WithAnImportedTheme()
        Host.startProviders(context)

        val themes = runBlocking { GlobalContext.get().get<ThemeListProvider>().loadUserThemes(context) }
        assertTrue(themes.map { it.id }.toString(), "t1" in themes.map { it.id })
    }

    /** The file of version 40 below (its app, favourite and launch rows), open to take it further. */
    private fun databaseAt40(): SQLiteDatabase {
        context.getDatabasePath("DataBase").parentFile!!.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DataBase"), null)
        db.execSQL("CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER, " +
            "flags INTEGER, icon_color_vibrant INTEGER, version_code INTEGER, install_date INTEGER, added_to_db_date INTEGER, " +
            "last_updated_date INTEGER, usage_rank INTEGER, app_type INTEGER, modified_icon BLOB, label TEXT, corrected_label TEXT)")
        db.execSQL("CREATE TABLE FeedEntity (id INTEGER, type INTEGER, feed_type INTEGER, feed_index INTEGER)")
        db.execSQL("CREATE TABLE ItemInfoLaunchEntity (date INTEGER PRIMARY KEY, id INTEGER)")
        for (table in listOf("WidgetEntity", "ShortcutEntity", "NSCEntity")) db.execSQL("CREATE TABLE $table (id INTEGER, shortcut_id TEXT)")
        db.execSQL("CREATE INDEX index_NShortcutEntity_shortcut_id ON NSCEntity (shortcut_id)")
        db.execSQL("INSERT INTO AppEntity VALUES (5, 'com.example.mail', 'com.example.mail.Main', 0, 0, 0, 1, 0, 0, 0, 3, 0, x'00', 'Mail', 'mail')")
        db.execSQL("INSERT INTO FeedEntity VALUES (5, 0, 1, 0), (5, 2, 1, 1)")
        db.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (1000, 5)")
        return db
    }

    /**
     * A database of version 40 (the oldest the steps start from: the entity tables step 12 copies, the
     * index step 1 drops) is taken through every step to 66 when the app starts; its app, favourite and
     * launch rows are kept and the later tables and columns exist.
     */
    @Test
    fun aDatabaseFromVersion40IsMigratedAtTheStartWithItsRowsKept() {
        databaseAt40().use { it.version = 40 }
        Apps.install(context, "com.example.mail", "Mail")

        Host.startProviders(context)

        val sql = GlobalContext.get().get<Database>().openHelper.writableDatabase
        assertEquals(66, sql.version)
        sql.query("SELECT id, custom_icon_id, section_label, usage FROM App WHERE package_name = 'com.example.mail'").use {
            assertTrue(it.moveToFirst()); assertEquals(5, it.getInt(0)); assertTrue(it.isNull(1)); assertEquals(1, it.getString(2).length)
            assertEquals(3, it.getInt(3))
        }
        sql.query("SELECT id, item_id, flags, upload_timestamp FROM Feed").use { assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0)); assertEquals(5, it.getInt(1)); assertEquals(2, it.count) }
        sql.query("SELECT item_id, duration FROM Oc WHERE date = 1000").use { assertTrue(it.moveToFirst()); assertEquals(5, it.getInt(0)); assertEquals(0, it.getInt(1)) }
        for (table in listOf("Theme", "ThemeLogRecord", "wallpaper", "RemoteFontMetadata", "Notification", "CustomIcon", "AppUseSession")) {
            sql.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use { it.moveToFirst(); assertEquals(table, 1, it.getInt(0)) }
        }
    }

    /** From version 51, an app whose icon the user changed (flag 64) keeps it as a custom icon; one whose icon was never changed gets none. */
    @Test
    fun onlyAnAppWhoseIconWasChangedHasACustomIconAfterAnUpdateFrom51() {
        databaseAt40().use { db ->
            // the steps from 40 to 51 (42 to 43 changes nothing)
            for (step in listOf(1, 3, 12, 13, 14, 15, 16, 17, 18, 11)) SchemaMigration(step).invoke(SqlDatabase(db))
            db.execSQL("UPDATE App SET flags = 65, icon = x'AB'")
            db.execSQL("INSERT INTO App VALUES (6, 'com.example.maps', 'com.example.maps.Main', 0, 1, x'CD', 0, 1, 0, 0, 0, 'Maps', 'maps', 0, 0, 0, 0)")
            db.execSQL("INSERT INTO CustomIcon VALUES (5, 0, 0, 'pack.a', 'mail', x'AB', 0, '', 0, 1), (6, 0, 0, 'pack.a', 'maps', x'CD', 0, '', 0, 1)")
            db.version = 51
        }
        Apps.install(context, "com.example.mail", "Mail")
        Apps.install(context, "com.example.maps", "Maps")

        Host.startProviders(context)

        val sql = GlobalContext.get().get<Database>().openHelper.writableDatabase
        sql.query("SELECT custom_icon_id FROM App ORDER BY id").use {
            it.moveToFirst(); assertFalse(it.isNull(0)); it.moveToNext(); assertTrue(it.isNull(0))
        }
        // foreign keys are on: a removed custom icon unlinks its app (ON DELETE SET NULL)
        sql.execSQL("DELETE FROM CustomIcon")
        sql.query("SELECT count(*) FROM App WHERE custom_icon_id IS NOT NULL").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    /** An upgrade (an older VERSION_NAME stored) moves the old preference keys over at the start. */
    @Test
    fun anUpgradeMovesTheOldPreferenceKeysAtTheStart() {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 1500)
            .putString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", "AT")
            .putBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", true).commit()

        Host.startProviders(context)

        assertEquals(1614, prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0))
        assertTrue(prefs.getString("dralalio.launcher.key.USER_COUNTRY", "")!!.startsWith("AT|google_play_services|"))
        assertFalse(prefs.contains("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY"))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true))
        assertFalse(prefs.contains("dralalio.launcher.key.LIMIT_MOST_USED_APPS"))
    }
}
