package dralalio.launcher.text

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import app.launcher.ActivityDao
import app.launcher.ApiUrls
import app.launcher.Callback
import app.launcher.DialogScope
import app.launcher.FontEntry
import app.launcher.FontSample
import app.launcher.addOptionItem
import app.launcher.FontCache
import app.launcher.FontDirectory
import app.launcher.FontImporter
import app.launcher.FontRef
import app.launcher.LauncherCoroutine
import app.launcher.ProfileSource
import app.launcher.SuspendBody
import app.launcher.TextStyle2
import app.launcher.UrlBuilder
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

/**
 * The launcher's text font. The stored font type is 0 system default, 1 custom font file,
 * 2 bundled font (by resource id), 3 fallback, 4 remote font; currentFontSet is the set loaded
 * from it, drawn at the main font scale.
 */
class FontManager(
    private val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    private val activityDao: ActivityDao,
    private val suspendBody: SuspendBody,
    private val profileSource: ProfileSource,
    private val fontCache: FontCache,
    private val fontImporter: FontImporter,
    private val fontDirectory: FontDirectory,
) : app.launcher.SerialTypeMarker, app.launcher.FontSource {
    /** The loaded font set; null until the stored font has been loaded. */
    @JvmField
    var currentFontSet: FontRef? = null

    /** Each font set loaded anew; AtAGlanceStyleController collects them, so a clock in the launcher's font takes the new one. */
    @JvmField
    val fontSets = MutableSharedFlow<FontRef?>(0, 1, BufferOverflow.DROP_OLDEST)

    /** While a theme is being applied the font set is loaded once, when applying ends. */
    private var applying = false

    /**
     * The stored font set is loaded at once: AtAGlanceStyleController reads currentFontSet while it
     * is constructed (its buildDefaultStyle requires a loaded font set).
     */
    init {
        currentFontSet = FontRef(TextStyle2(kotlinx.coroutines.runBlocking { loadTypeface() } ?: Typeface.DEFAULT, getMainFontScale()))
        if (getFontType() == 4 && getTypeface() == Typeface.DEFAULT) reload() // a remote font whose download failed is downloaded now
    }

    /** A remote font from the downloads, downloaded first when it is not there; one that cannot be had fails to load. */
    override fun loadFont(font: RemoteFont): Typeface =
        Typeface.createFromFile(kotlinx.coroutines.runBlocking { fetchRemoteFont(font) }.getOrThrow())

    fun setApplying(applying: Boolean) {
        this.applying = applying
        if (!applying) reload()
    }

    fun getFontType(): Int = preferences.getInt(KEY_FONT_TYPE, 0)

    fun setFontType(type: Int) {
        preferences.edit { putInt(KEY_FONT_TYPE, type) }
        reload()
    }

    fun getSelectedFontId(): Int = preferences.getInt(KEY_FONT_ID, 0)

    fun setSelectedFontId(fontId: Int) {
        preferences.edit { putInt(KEY_FONT_ID, fontId).putInt(KEY_FONT_TYPE, 2) }
        reload()
    }

    fun getMainFontScale(): Float = preferences.getFloat(KEY_FONT_SCALE, 1f)

    /** The typeface of the loaded font set; the default one until it has loaded. */
    fun getTypeface(): Typeface = currentFontSet?.textStyle?.typeface ?: Typeface.DEFAULT

    /** The stored remote font as "family" or "family variant"; null when none is stored. */
    fun getRemoteFontLabel(): String? {
        val id = preferences.getString(KEY_REMOTE_FONT_ID, null) ?: return null
        val font = RemoteFont.fromId(id).getOrNull() ?: return id
        return if (font.variant == "regular") font.family else "${font.family} ${font.variant}"
    }

    /** A bundled font by its resource id; 0 is the system font (type 0, as readSettings reads it back). */
    fun applySystemFont(resId: Int) = if (resId == 0) setFontType(0) else setSelectedFontId(resId)

    /** The file of font (the stored remote font when null): the downloaded one, else downloadFont's (LauncherCoroutine 17). */
    @JvmName("fetchRemoteFont")
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRemoteFont(font: RemoteFont?): Result<File> {
        val remote = font ?: preferences.getString(KEY_REMOTE_FONT_ID, null)?.let { RemoteFont.fromId(it).getOrNull() }
            ?: return Result.failure(IOException("No remote font is stored"))
        return LauncherCoroutine(this, remote, 17).invoke(null) as Result<File>
    }

    fun applyRemoteFont(font: RemoteFont) = setRemoteFont(font)

    fun applyFontFile(file: File, typeface: Typeface) = setCustomFont(file, typeface)

    fun setRemoteFont(font: RemoteFont) {
        preferences.edit { putString(KEY_REMOTE_FONT_ID, font.id).putInt(KEY_FONT_TYPE, 4) }
        reload()
    }

    fun setCustomFont(file: File, typeface: Typeface) {
        preferences.edit { putString(KEY_CUSTOM_FONT_FILE_NAME, file.name).putInt(KEY_FONT_TYPE, 1) }
        currentFontSet = FontRef(TextStyle2(typeface, getMainFontScale()))
        fontSets.tryEmit(currentFontSet)
    }

    /** Starts the launcher anew once the caller's work had half a second to finish. */
    fun restartApp() {
        scope.launch(Dispatchers.Main) {
            delay(500L)
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (intent != null) {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            exitProcess(0)
        }
    }

    private fun reload() {
        if (applying) return
        scope.launch(Dispatchers.IO) {
            if (getFontType() == 4) fetchRemoteFont(null) // a remote font just chosen is downloaded first
            val typeface = loadTypeface() ?: Typeface.DEFAULT
            currentFontSet = FontRef(TextStyle2(typeface, getMainFontScale()))
            fontSets.tryEmit(currentFontSet)
        }
    }

    private suspend fun loadTypeface(): Typeface? = runCatching {
        when (getFontType()) {
            1 -> preferences.getString(KEY_CUSTOM_FONT_FILE_NAME, null)
                ?.let { fontImporter.findFontFile(it) }?.let { Typeface.createFromFile(it) }
            2 -> ResourcesCompat.getFont(context, getSelectedFontId())
            4 -> findCachedRemoteFont(this, null)
            else -> null
        }
    }.getOrNull()

    /** Where a downloaded remote font is kept. */
    private fun remoteFontFile(font: RemoteFont): File =
        File(File(fontDirectory.getFontDirectory(), "remote").also { FontDirectory.ensureDirectory(it) },
            font.id.replace(':', '_') + ".ttf")

    companion object {
        private const val KEY_FONT_TYPE = "dralalio.launcher.key.FONT_TYPE"
        private const val KEY_FONT_ID = "dralalio.launcher.key.FONT_ID"
        private const val KEY_FONT_SCALE = "dralalio.launcher.key.FONT_SCALE"
        private const val KEY_REMOTE_FONT_ID = "dralalio.launcher.key.REMOTE_FONT_ID"
        private const val KEY_CUSTOM_FONT_FILE_NAME = "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME"

        /** The typeface of font (the stored remote font when null) if it was downloaded before. */
        @JvmStatic
        suspend fun findCachedRemoteFont(manager: FontManager, font: RemoteFont?): Typeface? {
            val remote = font ?: manager.preferences.getString(KEY_REMOTE_FONT_ID, null)
                ?.let { RemoteFont.fromId(it).getOrNull() } ?: return null
            return withContext(Dispatchers.IO) {
                findDownloadedFont(manager, remote)?.let { runCatching { Typeface.createFromFile(it) }.getOrNull() }
            }
        }

        /** The file of font if it was downloaded before, else null. */
        @JvmStatic
        suspend fun findDownloadedFont(manager: FontManager, font: RemoteFont): File? =
            withContext(Dispatchers.IO) { manager.remoteFontFile(font).takeIf { it.isFile && it.length() > 0 } }

        /**
         * Downloads font from the font server on the API base (the launcher.api.url setting), with the
         * request: GET <base>/fonts/<family>/<variant>.ttf, answered with the font file. The answer is
         * kept as the font's remote font file (written aside and renamed once whole); a refused or
         * failed request fails and leaves nothing.
         */
        @JvmStatic
        suspend fun downloadFont(manager: FontManager, font: RemoteFont): Result<File> = withContext(Dispatchers.IO) {
            runCatching {
                val builder = UrlBuilder().also { ApiUrls.configure(it, true) }
                val url = builder.appendPath("fonts").appendPath(font.family).appendPath(font.variant + ".ttf").build()
                val connection = URL(url).openConnection() as HttpURLConnection
                // 10 s to connect and to read, as the other requests on the API base
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                val file = manager.remoteFontFile(font)
                val part = File.createTempFile(file.name, ".part", file.parentFile) // one per download: loads may overlap
                try {
                    // A server that can't be reached is the API's ServerUnreachableException, which the error handler tells the user of.
                    val code = try { connection.responseCode } catch (e: IOException) { throw ServerUnreachableException(e) }
                    if (code != 200) throw IOException("HTTP $code for $url")
                    connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                    if (!part.renameTo(file)) throw IOException("Cannot keep $file")
                    file
                } finally {
                    part.delete()
                    connection.disconnect()
                }
            }
        }

        /** A font's label in the font chooser from its key (its file name): "rock_salt" gives "Rock Salt". */
        @JvmStatic
        fun buildLabel(key: String): StringBuilder {
            val label = StringBuilder()
            for (word in key.split('_', '-', ' ').filter { it.isNotEmpty() }) {
                if (label.isNotEmpty()) label.append(' ')
                label.append(word.replaceFirstChar { it.titlecase() })
            }
            return label
        }

        /**
         * A row of the font chooser: the font's label (described by its sample text), checked when
         * checked or when the sample marks the font in use; a tap makes the font the sheet's pick
         * (action, when given, runs instead). defaults as DialogScope.addOptionItem.
         */
        @JvmStatic
        fun addFontItem(
            manager: FontManager,
            scope: DialogScope,
            font: FontEntry,
            label: CharSequence,
            icon: Any?,
            sample: FontSample,
            action: Any?,
            checked: Boolean,
            defaults: Int,
        ) {
            val pick = action ?: Callback { _, _ -> scope.selectItem(font); Unit }
            scope.addOptionItem(font.key, label, sample.text, icon, pick, checked || sample.isCurrent, defaults)
        }
    }
}
