package dralalio.launcher.theming.sharing

import android.content.Context
import android.net.Uri
import app.launcher.ConsentState
import app.launcher.ResourceProvider
import app.launcher.SettingsStore
import app.launcher.ShareLink
import app.launcher.ShareNotifier
import app.launcher.SharedThemeConverter
import app.launcher.SizeKey
import java.io.File

/**
 * Shares the current theme as a theme file and imports theme files. Theme files are encrypted
 * with a key that is withheld from this build, so every export and import is refused with a
 * sharing error; no file is written or read.
 */
class ThemeShareService(
    @JvmField val context: Context,
    private val resources: ResourceProvider,
    private val converter: SharedThemeConverter,
    private val notifier: ShareNotifier,
    private val consent: ConsentState,
    private val shareLink: ShareLink,
    private val settings: SettingsStore,
) {
    /** The format of a theme file's decrypted body. */
    @JvmField
    val format: app.launcher.ThemeFormat = app.launcher.ThemeFormat(kotlinx.serialization.json.Json)

    /** The current theme as a theme file to share. */
    suspend fun exportTheme(): Result<File> = Result.failure(refusal())

    /** shareTheme is exportTheme under the name the share action calls. */
    @JvmName("shareTheme") // SuspendResultWrapper (Java) re-enters it by this name
    suspend fun shareTheme(): Result<File> = exportTheme()

    /** Imports the theme file that an earlier import left pending. */
    suspend fun importPendingTheme(): Result<SizeKey> = Result.failure(refusal())

    /** Imports the theme file at uri. */
    suspend fun importTheme(uri: Uri): Result<SizeKey> = Result.failure(refusal())

    private fun refusal() = ThemeSharingException.Error("Theme files can't be made or read: their key is withheld from this build", null)

    companion object {
        /**
         * The theme file header's first bytes: the file format is withheld from this build, so
         * there are none (null), and reading a theme file refuses before any header is read.
         */
        @JvmField
        val MAGIC: ByteArray? = null
    }
}
