package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import dralalio.launcher.backup.BackupException
import dralalio.launcher.savesystem.Database
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Makes and restores backups of the launcher's database, preferences, fonts and wallpapers. */
class BackupManager(
    @JvmField val context: Context,
    @JvmField val database: Database,
    @JvmField val json: Json,
    @JvmField val preferences: SharedPreferences,
    @JvmField val fontStore: FontDirectory,
    @JvmField val wallpaperStore: WallpaperStorage,
) {
    @JvmField val databaseHolder = DatabaseHolder()
    @JvmField val jsonCodec = JsonCodec()

    /** The live database: its open helper, and closing it before its file is replaced. */
    inner class DatabaseHolder {
        fun openHelper() = database.openHelper

        fun close() = database.close()
    }

    inner class JsonCodec {
        fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T =
            json.decodeFromString(deserializer, text)
    }

    companion object {
        @JvmStatic
        fun decryptStream(config: CipherConfig, stream: InputStream): InputStream =
            CipherInputStream(stream, config.cipher(Cipher.DECRYPT_MODE))

        /** An empty folder in the cache that a backup is unpacked into. */
        @JvmStatic
        fun getRestoreDirectory(manager: BackupManager): File {
            val dir = File(manager.context.cacheDir, "restore")
            dir.deleteRecursively()
            dir.mkdirs()
            return dir
        }

        /** Fails with a BackupException unless file is an SQLite database that opens and reads (its version). */
        @JvmStatic
        fun checkDatabase(manager: BackupManager, file: File) {
            try {
                SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { it.version }
            } catch (e: SQLiteException) {
                throw BackupException(cause = e)
            }
        }

        @JvmStatic
        fun copyFile(source: File, target: File, overwrite: Boolean) {
            source.copyTo(target, overwrite)
        }

        /** An empty folder in the cache that a backup is gathered in before it is zipped. */
        @JvmStatic
        fun prepareStagingDir(manager: BackupManager): File {
            val dir = stagingDir(manager)
            dir.deleteRecursively()
            dir.mkdirs()
            return dir
        }

        private fun stagingDir(manager: BackupManager): File = File(manager.context.cacheDir, "backup")

        /**
         * Copies the files SQLite keeps next to the database (journal, -shm, -wal) that exist into
         * the staging folder, named after launcher.db.
         */
        @JvmStatic
        fun copyDatabaseExtras(manager: BackupManager, databasePath: File) {
            for (suffix in WorkDatabasePaths.extraFiles) {
                val extra = File(databasePath.path + suffix)
                if (extra.exists()) {
                    copyFile(extra, File(stagingDir(manager), "launcher.db$suffix"), true)
                }
            }
        }

        /** Adds every file under dir to the archive, named by its path below dir (prefix before it). */
        @JvmStatic
        fun zipDirectory(dir: File, output: ZipOutputStream, prefix: String?) {
            for (file in dir.listFiles().orEmpty().sortedBy { it.name }) {
                val name = if (prefix == null) file.name else "$prefix/${file.name}"
                if (file.isDirectory) {
                    zipDirectory(file, output, name)
                } else {
                    output.putNextEntry(ZipEntry(name))
                    file.inputStream().use { it.copyTo(output) }
                    output.closeEntry()
                }
            }
        }

        /** Encrypts what is written to stream (the counterpart of decryptStream). */
        @JvmStatic
        fun openCipherStream(config: CipherConfig, stream: OutputStream): CipherOutputStream =
            CipherOutputStream(stream, config.cipher(Cipher.ENCRYPT_MODE))

        /** The file of the app's default shared preferences. */
        @JvmStatic
        fun getPreferencesFile(manager: BackupManager): File {
            val context = manager.context
            return File(File(context.applicationInfo.dataDir, "shared_prefs"), context.packageName + "_preferences.xml")
        }
    }
}
