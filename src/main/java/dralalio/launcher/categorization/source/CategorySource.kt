package dralalio.launcher.categorization.source

import android.content.Context
import android.content.SharedPreferences
import app.launcher.ApiUrls
import app.launcher.AppsDatabaseManager
import app.launcher.FetchPolicy
import app.launcher.ObjectRef
import app.launcher.UrlBuilder
import app.launcher.loadAndDecode
import dralalio.launcher.categorization.Categorizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer

/**
 * The store of app categories that AppCategorizerImpl works through: the vendor's app category
 * database, kept as <cache>/apps_<version>.cdb (AppsDatabaseManager) and read into [categories].
 * The database comes from the vendor's server (the API base, the launcher.api.url setting), and
 * only while the user allows app categorization (PERMISSION_APP_CATEGORIZATION): without it
 * nothing is fetched or read. A failed run is kept in [lastFailure] (1: the database could not be
 * decoded, 2: it could not be had); nothing is thrown, as the start launches the work without
 * waiting on it.
 */
class CategorySource(private val context: Context, private val preferences: SharedPreferences) : Categorizer {
    /** The failure of the last run; null after a good one. */
    @Volatile
    var lastFailure: CategoryDatabaseRetrievalException? = null
        private set

    /** The stored categories by package name: empty until a database was had. */
    @Volatile
    var categories: Map<String, Int> = emptyMap()
        private set

    private val files = AppsDatabaseManager(context)

    /** The stored databases. */
    private val stored = object : ObjectRef {
        override suspend fun fetch(version: Int): Result<ByteBuffer> =
            runCatching { ByteBuffer.wrap(AppsDatabaseManager.cacheFile(files, version).readBytes()) }
                .recoverCatching { throw CategoryDatabaseRetrievalException(2, it) }
    }

    /** The versions of the stored databases, newest first. */
    private fun storedVersions(): List<Int> = context.cacheDir.listFiles().orEmpty().mapNotNull {
        val matcher = AppsDatabaseManager.appsDbPattern.matcher(it.name)
        if (matcher.matches()) matcher.group(1)?.toIntOrNull() else null
    }.sortedDescending()

    /** Fetches a newer database when the server has one, then reads the newest stored one. */
    override suspend fun fetchCategories(policy: FetchPolicy) = withContext(Dispatchers.IO) {
        if (!preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)) return@withContext
        val newestStored = storedVersions().firstOrNull() ?: -1
        val fetched = runCatching {
            val latest = String(download("latest"), Charsets.UTF_8).trim().toInt()
            if (latest > newestStored) {
                val file: File = AppsDatabaseManager.cacheFile(files, latest)
                file.writeBytes(download(latest.toString()))
                // The older databases are no longer read.
                storedVersions().filter { it != latest }.forEach { AppsDatabaseManager.cacheFile(files, it).delete() }
            }
        }
        val version = storedVersions().firstOrNull()
        if (version == null) {
            lastFailure = CategoryDatabaseRetrievalException(2, fetched.exceptionOrNull())
            return@withContext
        }
        loadAndDecode(stored, version).fold(
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                categories = it as Map<String, Int>
                lastFailure = fetched.exceptionOrNull()?.let { e -> CategoryDatabaseRetrievalException(2, e) }
            },
            onFailure = {
                // A database that can't be read (one cut short) is not kept: the next run fetches it again.
                AppsDatabaseManager.cacheFile(files, version).delete()
                lastFailure = it as CategoryDatabaseRetrievalException
            },
        )
    }

    /** The start's refresh: the same as a fetch (the server is asked for a newer database). */
    override suspend fun refreshCategories() = fetchCategories(FetchPolicy.ALLOW_FETCHING)

    /**
     * GET <API base>/app-categories/<name> ("latest" answers the newest version's
     * number, "<version>" the database of that version).
     */
    private fun download(name: String): ByteArray {
        val builder = UrlBuilder()
        ApiUrls.configure(builder, true)
        val url = builder.appendPath("app-categories").appendPath(name).build()
        val connection = URL(url).openConnection() as HttpURLConnection
        // 10 s to connect and to read
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            if (connection.responseCode != 200) throw java.io.IOException("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
