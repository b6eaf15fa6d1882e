/*
 * Loads every stored icon, decodes each one into a bitmap and saves it as a PNG through
 * CompatSupport into a single folder stamped with the export time. It counts saved and skipped
 * icons and returns both counts in an ExportResult.
 */
package app.launcher

import android.content.Context
import android.graphics.BitmapFactory
import java.text.SimpleDateFormat
import java.util.Locale

/** Exports the stored app icons as PNG files into a time-stamped folder under Pictures/AppIcons/. */
class AppIconExporter(
    val iconRepository: IconRepository,
    val context: Context
) {

    suspend operator fun invoke(): ExportResult {
        val icons = iconRepository.store.loadAll()
        val stamp = SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(System.currentTimeMillis())
        val directory = HashUtil.concat("Pictures/AppIcons/", stamp)
        val compressAlpha = AppFlags.enabled
        var successes = 0
        var skips = 0
        for (element in icons) {
            val icon = element
            val bytes = icon.bytes
            // Empty byte arrays and data that BitmapFactory cannot decode are counted as skips, so
            // one bad icon does not stop the export.
            if (bytes.size == 0) {
                skips++
                continue
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                skips++
                continue
            }
            try {
                // Each match of UNSAFE_CHARS becomes an underscore and underscores at both ends
                // are trimmed. The icon id suffix keeps file names distinct when two labels clean
                // up to the same text.
                val safeName = IconRepository.UNSAFE_CHARS.replace(icon.label, "_").trim('_')
                val fileName = "${TextUtils.truncate(safeName, 50)}-${icon.id}.png"
                CompatSupport.saveBitmap(context, bitmap, fileName, directory)
                successes++
            } finally {
                // Recycling in finally frees the bitmap even when saveBitmap throws.
                bitmap.recycle()
            }
        }
        return ExportResult(successes, skips)
    }
}
