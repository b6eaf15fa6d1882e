@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.icon.IconShape
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The apps' thumbnails (ThumbnailFadeJob case 1): kept in the App table's icon column, built from
 * the app's own icon when none is stored. preferences is an [IconPreferences].
 */
class ThumbnailCache(val context: Context, val dao: AppDao, val preferences: Any?)

/** The icon style the thumbnails are built in. */
interface IconPreferences {
    fun currentStyle(): Any?
}

/** Reads an app's stored thumbnail (kind 2: App.icon of the row with id). */
class ThumbnailQuery(private val id: Int, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT icon FROM App WHERE id = ?")
        try {
            statement.bindLong(1, id.toLong())
            return if (statement.step() && !statement.isNull(0)) statement.getBlob(0) else null
        } finally {
            statement.close()
        }
    }
}

/** Builds an app's thumbnail from the icon its package shows; null when the package is gone. */
class CreateThumbnailBlock(
    private val cache: ThumbnailCache,
    private val entry: AppEntry,
    private val style: Any?,
    private val shape: IconShape,
    private val animate: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CreateThumbnailBlock(cache, entry, style, shape, animate, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as CreateThumbnailBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val icon = try {
            cache.context.packageManager.getApplicationIcon(entry.packageName)
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            return null
        }
        return BitmapIcon(icon.toBitmap())
    }
}

/** Stores a built thumbnail in the app's row, as PNG. */
class SaveThumbnailBlock(
    private val icon: BitmapIcon,
    private val cache: ThumbnailCache,
    private val entry: AppEntry,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveThumbnailBlock(icon, cache, entry, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SaveThumbnailBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val bytes = ByteArrayOutputStream().also { icon.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        performBlocking(cache.dao.database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare("UPDATE App SET icon = ? WHERE id = ?")
            try {
                statement.bindBlob(1, bytes)
                statement.bindLong(2, entry.id.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
        return Unit
    }
}
