package app.launcher

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.UserHandle
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.icon.IconShape
import java.io.ByteArrayOutputStream

// What the themed icon renderer (ThemedIconRenderer, WallpaperIconLoader) draws with: a shortcut's
// icon is drawn in the theme's icon shape by the icon loader's bitmap maker (IconCreator), with
// the icon-pack icon the user chose for it (its CustomIcon row), and kept in the Shortcut row.

/**
 * What an item's themed icon is drawn from: the item (an [IconSource]), its Shortcut row id, the
 * shape its stand-in takes, and the id of the custom icon the user chose for it (null for none).
 */
interface IconData : IconSource {
    val id: Long
    val shape: IconShape
    val timestamp: Long?
}

/** An icon to render for [owner] (what shows it), from the item's [app] data. */
class IconRenderKey(@JvmField val owner: Any?, @JvmField val app: IconData)

/** A stand-in drawable fitted for a shape: the drawable as given (the shape is cut when the bitmap is made); a transparent one when there is none. */
fun BadgeResolver.resolve(drawable: Drawable?, shape: IconShape): Drawable = drawable ?: ColorDrawable(Color.TRANSPARENT)

/** The device user the launcher runs as. */
val UserHandleWrapper.user: UserHandle get() = currentUser

/** The icon loader's bitmap maker, for the current icon size, pack and shape. */
fun IconLoader2.getIconFactory(): IconPackRegistry = getCache()

/** Draws an already made icon bitmap into the item's final icon (its badge and shape). */
suspend fun IconCreator.createIcon(
    icon: IconResult, source: IconSource, request: IconRequest?, badge: BadgeLayer?, shape: IconShape,
    shadow: Boolean, reload: Boolean, cache: IconCache,
): Bitmap = createIcon(BitmapDrawable(context.resources, icon.bitmap), source, request, badge, shape, shadow, reload, cache)

/** The theme source that holds the launcher's database, where the items' custom icons are kept. */
class ThemeSourceImpl(@JvmField val store: RoomDatabase) : ThemeSource()

/**
 * A query of the CustomIcon table: [kind] 4 reads the row with id [id] as a [BadgeEntry] (the
 * pack, drawable and component it names); no row gives null.
 */
class BadgeQuery(@JvmField val id: Long, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(
            "SELECT id, icon_resource_name, icon_package_name, icon_class_name, source_ippn, launcher_ippn, flags, timestamp, item_id, item_type FROM CustomIcon WHERE id = ?"
        )
        try {
            statement.bindLong(1, id)
            if (!statement.step()) return null
            return BadgeEntry(
                statement.getLong(0),
                IconRef(statement.getLong(9), statement.getLong(8)),
                if (statement.isNull(1)) null else statement.getText(1),
                if (statement.isNull(2)) "" else statement.getText(2),
                if (statement.isNull(3)) null else statement.getText(3),
                statement.getText(4),
                statement.getText(5),
                statement.getLong(6).toInt(),
                statement.getLong(7),
            )
        } finally {
            statement.close()
        }
    }
}

/**
 * The icon stored for a shortcut (the Shortcut row's icon); null when there is none. A
 * low-priority load reads the icon without the app's badge (icon_not_badged).
 */
fun CacheDao.getIcon(id: Long): ByteArray? = readIcon(id, "icon")

fun CacheDao.getLowPriorityIcon(id: Long): ByteArray? = readIcon(id, "icon_not_badged")

private fun CacheDao.readIcon(id: Long, column: String): ByteArray? =
    performBlocking(database, true, false) { connection ->
        val statement = connection.prepare(
            if (column == "icon") "SELECT icon FROM Shortcut WHERE id = ?" else "SELECT icon_not_badged FROM Shortcut WHERE id = ?"
        )
        try {
            statement.bindLong(1, id)
            if (statement.step() && !statement.isNull(0)) statement.getBlob(0) else null
        } finally {
            statement.close()
        }
    }

/** Keeps a rendered icon in the shortcut's row (as PNG), in the column [getIcon] or [getLowPriorityIcon] reads. */
fun CacheDao.putIcon(id: Long, lowPriority: Boolean, bitmap: Bitmap) {
    val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    performBlocking(database, false, true) { connection ->
        val statement = connection.prepare(
            if (lowPriority) "UPDATE Shortcut SET icon_not_badged = ? WHERE id = ?" else "UPDATE Shortcut SET icon = ? WHERE id = ?"
        )
        try {
            statement.bindBlob(1, bytes)
            statement.bindLong(2, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}

/** The request the renderer draws with: the system's icons, i.e. the app's own icon, wrapped into the shape. */
fun IconCache.createRequest(): IconRequest = SystemIconRequest

/** The system's icons: no pack drawable and no badge of its own, so the app's own icon is drawn. */
object SystemIconRequest : IconRequest {
    override val type: Int get() = 0
    override val packageName: String get() = ""
    override suspend fun loadBadge(source: IconSource, icon: Drawable, size: Int, reload: Boolean): Drawable? = null
    override fun shouldWrap(): Boolean = true
    override suspend fun loadIcon(item: ItemInfo, fallback: () -> Drawable?, size: Int, reload: Boolean): Drawable? = null
}

/**
 * Draws the item's icon: its own icon at the icon size, made into the theme's shaped icon; a
 * non-adaptive icon also gets its custom icon and badge. [reload] loads the parts again.
 */
suspend fun ThemedIconRenderer.renderIconFromKey(
    source: IconRenderKey, request: IconRequest, shape: IconShape, lowPriority: Boolean, reload: Boolean,
): IconResult? {
    val drawable = source.app.loadIcon(context, iconPack.iconSizePx())
    return ThemedIconRenderer.buildThemedIcon(this, source.app, drawable, request, shape, drawable !is AdaptiveIconDrawable, reload)
}

/** Keeps the rendered icon in the item's row, so the next load reads it instead of drawing. */
fun ThemedIconRenderer.persistDiskCache(source: IconRenderKey, lowPriority: Boolean, result: IconResult) {
    val bitmap = result.bitmap ?: return
    iconFactory.putIcon(source.app.id, lowPriority, bitmap)
}

/** The renderer's icon cache under the name its shape parameter takes (IconCreator.createIcon's cache). */
typealias IconShapeProvider = IconCache
