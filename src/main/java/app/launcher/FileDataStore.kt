package app.launcher

import androidx.datastore.core.Serializer
import java.io.File
import java.io.IOException

/**
 * A value of type T kept in one file through a DataStore serializer. Every write bumps the
 * coordinator's version; the last value read or written is cached with its hash.
 */
class FileDataStore<T>(private val file: File, private val serializer: Serializer<T>) {
    /** A value as read, with its hash at read time and the version it was read at. */
    class Data<T>(val value: T, val valueHash: Int, val version: Int)

    /** Counts the writes to the file. */
    class Coordinator {
        @Volatile @JvmField
        var version = 0

        fun getVersion(): Int = version
    }

    val coordinator = Coordinator()
    private var cached: Data<T>? = null

    suspend fun readDataFromFile(): T {
        if (!file.exists()) return serializer.defaultValue
        return file.inputStream().use { serializer.readFrom(it) }
    }

    /** Writes through a temporary file, so a failed write leaves the old file whole. */
    suspend fun writeData(newData: T, updateCache: Boolean): Int {
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        scratch.outputStream().use { serializer.writeTo(newData, it) }
        if (!scratch.renameTo(file)) throw IOException("Unable to rename $scratch to $file")
        val version = ++coordinator.version
        if (updateCache) cached = Data(newData, newData?.hashCode() ?: 0, version)
        return version
    }

    /** The cached value, else the file's; a corrupt file is replaced by the default value. */
    suspend fun readDataOrRecover(hasWriteFileLock: Boolean): Data<T> {
        cached?.let { return it }
        val value = try {
            readDataFromFile()
        } catch (e: androidx.datastore.core.CorruptionException) {
            serializer.defaultValue.also { if (hasWriteFileLock) writeData(it, false) }
        }
        return Data(value, value?.hashCode() ?: 0, coordinator.getVersion()).also { cached = it }
    }
}
