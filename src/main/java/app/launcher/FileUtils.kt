package app.launcher

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Facts about files reached through content uris. */
object FileUtils {
    /** The display name and size (null when unknown) of uri; null when the provider has no row. */
    @JvmStatic
    fun queryFileInfo(context: Context, uri: Uri): Pair<String?, Long?>? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }
            val size = cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getLong(it) }
            Pair(name, size)
        }
}
