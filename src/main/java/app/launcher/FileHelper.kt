package app.launcher

import java.io.File
import java.io.IOException

/** Writes font files into the user font store. */
object FileHelper {
    /** The stored file, or null when it could not be written. */
    fun loadFontFile(name: String, bytes: ByteArray, store: FontConfigurations): File? =
        try {
            File(store.fontDirectory, name).also { it.writeBytes(bytes) }
        } catch (e: IOException) {
            null
        }
}
