package app.launcher

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import dralalio.launcher.util.FileSaver.FileSaveException
import java.io.IOException

/**
 * Saves every app icon of the database to the gallery as a PNG (Pictures/Icons). An icon that
 * doesn't decode is skipped; a file the media store can't create or write stops the export.
 */
class IconExporter(private val dao: IconDao) {
    @Throws(FileSaveException::class)
    fun export(context: Context): ExportResult {
        var exported = 0
        var skipped = 0
        val resolver = context.contentResolver
        for ((label, bytes) in dao.getAppIcons()) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                skipped++
                continue
            }
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "$label.png")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Icons")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw FileSaveException("Can't create $label.png", null, 2)
            try {
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    ?: throw IOException("No stream for $uri")
            } catch (e: IOException) {
                resolver.delete(uri, null, null)
                throw FileSaveException("Can't write $label.png", e, 1)
            }
            exported++
        }
        return ExportResult(exported, skipped)
    }
}
