package app.launcher

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import android.os.Process
import androidx.core.content.pm.PackageInfoCompat
import dralalio.launcher.categorization.Categorizer
import dralalio.launcher.categorization.source.CategorySource
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.Normalizer
import java.util.Locale

/**
 * Keeps the App table in step with the installed apps: [CheckAppsChangedTask] finds what changed,
 * and this writes it: new or changed activities are written (with their store category), apps
 * gone are disabled (flag 256), hidden after 3 days (flag 512) and removed after 14 more.
 * Runs at start, after each package change and after the categories were fetched.
 */
class AppCatalogSync(
    private val context: Context,
    private val database: Database,
    private val preferences: SharedPreferences,
    private val activities: IconCache,
    private val users: DispatchContext,
    private val categorizer: Categorizer,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()

    /** The container this sync belongs to (its icon loaders are that container's). */
    private val koin = org.koin.core.context.GlobalContext.get()

    /**
     * Starts a sync in the background (one at a time); [redraw]: the stored icons are drawn again
     * afterwards (an icon pack was applied), which a sync does by itself only while a pack is in use.
     */
    @JvmOverloads
    fun requestSync(redraw: Boolean = false): Job = scope.launch { runCatching { sync(redraw) }.onFailure { ErrorReporter.logThrowable(it) } }

    suspend fun sync(redraw: Boolean = false): AppsChangedResult<ComponentKey> = lock.withLock { withContext(Dispatchers.IO) { syncNow(redraw) } }

    private suspend fun syncNow(redraw: Boolean): AppsChangedResult<ComponentKey> {
        val store = TermsStore(activities, context, preferences, database.profileDao, users)
        @Suppress("UNCHECKED_CAST")
        val result = coroutineScope { CheckAppsChangedTask(store).invokeSuspend(this) } as AppsChangedResult<ComponentKey>
        apply(result)
        // Only while this sync's container is the app's (a sync left over from an earlier one draws nothing).
        if (org.koin.core.context.GlobalContext.getOrNull() === koin && (redraw || koin.get<IconPackManager>().getCurrentIconPackPackage() != null)) {
            redrawIcons()
        }
        return result
    }

    /**
     * Draws the stored icons again the launcher's way (the icon pack, shape and size in use:
     * IconLoadCoroutine2) and keeps each in its row (FontLoadBlock body 0); a row whose activity or
     * user is gone keeps its icon.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun redrawIcons() {
        val viewModel = koin.get<HomeViewModel>()
        val cache = BitmapCache(database.profileDao)
        val userManager = context.getSystemService(android.os.UserManager::class.java)
        for (row in database.profileDao.all) {
            val user = userManager.getUserForSerialNumber(row.user) ?: continue
            val app = GameAppInfo(row, user, row.label ?: row.packageName, null)
            val icon = runCatching { IconLoadCoroutine2().loadLauncherIcon(viewModel, app, false) }.getOrNull() as? android.graphics.drawable.BitmapDrawable ?: continue
            withContext(Dispatchers.IO, FontLoadBlock(IconResult(icon.bitmap), cache, app, null, 0) as suspend CoroutineScope.() -> Any?)
        }
    }

    private fun apply(result: AppsChangedResult<ComponentKey>) {
        val now = System.currentTimeMillis()
        val rows = database.profileDao.all.associateBy { ComponentKey(android.content.ComponentName(it.packageName, it.className), it.user) }
        val installed = activities.all.associateBy { ComponentKey(it.componentName, users.getSerialNumber(it.user)) }
        val categories = (categorizer as? CategorySource)?.categories.orEmpty()
        CollectionFactory.performBlocking(database, false, true) { db ->
            db as Database2
            val writer = AppEntryWriter()
            for (key in result.upserts) {
                val info = installed[key] ?: continue
                writer.query(db, entryOf(info, key.user as Long, rows[key], categories, now))
            }
            for (key in result.disabled) rows[key]?.let { setFlags(db, it, (it.flags or 256), now) }
            for (key in result.hidden) rows[key]?.let { setFlags(db, it, (it.flags and 256.inv()) or 512, now) }
            for (key in result.removed) rows[key]?.let { db.database.delete("App", "id = ?", arrayOf<Any>(it.id)) }
            // The categories fetched since the rows were written.
            for ((pkg, category) in categories) {
                db.database.update("App", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("store_cat", category) },
                    "package_name = ? AND store_cat != ?", arrayOf<Any>(pkg, category))
            }
            null
        }
        if (result.changedSystem) preferences.edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", now).apply()
    }

    private fun setFlags(db: Database2, row: AppEntry, flags: Int, now: Long) {
        val values = ContentValues().apply { put("flags", flags); put("last_updated_date", now) }
        db.database.update("App", SQLiteDatabase.CONFLICT_REPLACE, values, "id = ?", arrayOf<Any>(row.id))
    }

    /** The activity's icon as the table keeps it (PNG), or null when it can't be drawn. */
    private fun iconOf(info: LauncherActivityInfo): ByteArray? = runCatching {
        // 96 px, the table's icons are drawn again at the launcher's own size.
        val bitmap = info.getIcon(0).toBitmap(96, 96)
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }.getOrNull()

    /** The row of an installed activity; a stored row keeps its id, usage, icon and dates of its own. */
    private fun entryOf(info: LauncherActivityInfo, serial: Long, old: AppEntry?, categories: Map<String, Int>, now: Long): AppEntry {
        val pkg = info.componentName.packageName
        val pkgInfo = PackageUtils.getPackageInfo(context.packageManager, pkg)
        // Flag 2 marks an app of another profile (the check waits for that profile).
        val flags = ((old?.flags ?: 0) and 768.inv()) or (if (info.user == Process.myUserHandle()) 0 else 2)
        val entry = AppEntry(old?.id ?: 0, pkg, info.componentName.className, serial, flags,
            pkgInfo?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L, pkgInfo?.firstInstallTime ?: 0L,
            old?.addedToDbDate ?: now, pkgInfo?.lastUpdateTime ?: 0L, old?.usage ?: 0, old?.categories ?: 0L,
            old?.customIconId, iconOf(info) ?: old?.icon ?: ByteArray(0))
        // A label the user gave the app (flag 128, FolderRepository.LABEL_IS_USERS) stays; else the activity's own.
        entry.label = if (old != null && (old.flags and FolderRepository.LABEL_IS_USERS) != 0) old.label else info.label.toString()
        entry.normalizedLabel = NormalizedLabel(Normalizer.normalize(entry.label, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase(Locale.ROOT))
        entry.sectionLabel = entry.label.take(1).uppercase(Locale.ROOT)
        entry.storeCat = categories[pkg] ?: old?.storeCat ?: 0
        entry.rank = old?.rank ?: 0
        entry.iconColor = old?.iconColor ?: 0
        return entry
    }
}
