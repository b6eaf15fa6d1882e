package dralalio.launcher

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.launcher.DatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J34: the database opens at version 66, and one made at an older version migrates with its rows kept. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun opensAt66AndMigratesAnImportedThemeFrom65() {
        val db = DatabaseProvider(context).getDataBase()
        val sql = db.openHelper.writableDatabase
        assertEquals(66, sql.version)
        sql.execSQL(
            "INSERT INTO Theme (theme_id, wallpaper_id, icon_size_percentage, icon_shape_id, font_id, " +
                "prefer_hybrid_mode, at_a_glance_style_uuid, top_padding_percentage, created_at, " +
                "creation_reason, creation_reason_payload) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("t1", "w1", 100, 0, "f1", 0, "u1", 0.0, 1L, "imported", "abc"),
        )
        db.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath("DataBase").path, null, 0).use { it.version = 65 }

        val migrated = DatabaseProvider(context).getDataBase()
        migrated.openHelper.writableDatabase.query("SELECT theme_id, creation_reason_payload FROM Theme").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("t1", it.getString(0))
            assertEquals("[\"abc\"]", it.getString(1))
        }
        migrated.close()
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
