/*
 * Translates between the launcher's stored font preferences and a ThemeFontConfiguration.
 * readSettings maps the integer font type from fontStore, plus stored strings, to a font option
 * and a hybrid-mode flag. It returns a failure when a needed key is missing or the type is
 * unknown. applySettings goes the other way: it writes a type or font id to fontStore. For a
 * custom font file, it first saves the hybrid flag and calls restartApp, then resolves and loads
 * the file.
 */
package app.launcher

import android.util.Log
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.util.SwitchCaseException

class FontSettingsManager(
    val fontStore: FontManager,
    val fontResolver: FontFileResolver
) : FontSettingsAdapter {
    /**
     * Resolves the file from the font's name prefix, builds a typeface from it and stores both in
     * fontStore; a null typeface or a resolver failure becomes a failed Result instead of an
     * exception.
     */
    private suspend fun loadCustomFont(font: FontSource2): Result<Unit> {
        return fontResolver.resolve(FontName(font.fileNamePrefix)).fold(
            onSuccess = { file ->
                val typeface = CursorUtils.loadTypeface(file) ?: return Result.failure(
                    Exception("Failed to load font from file '${file.absolutePath}'")
                )
                fontStore.setCustomFont(file, typeface)

                Result.success(Unit)
            },
            onFailure = { Result.failure(it as FontNotAvailable) }
        )
    }

    override fun readSettings(): Result<ThemeFontConfiguration> {
        val preferences = fontStore.preferences

        // Stored font type: 0 system default, 1 custom font file, 2 known system font, 3 fallback, 4 remote font
        val font = when (fontStore.getFontType()) {
            0 -> SystemDefaultFont
            1 -> {
                // A missing file name fails the whole read rather than falling back to the system
                // default font.
                val fontFilename = preferences.getString(
                    "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME",
                    null
                ) ?: return Result.failure(Exception("No custom font file name stored"))

                FontSource2(fontFilename)
            }
            2 -> {
                DefaultFontOption.instance
            }
            3 -> {
                FallbackFont
            }
            4 -> {
                val remoteFontId = preferences.getString(
                    "dralalio.launcher.key.REMOTE_FONT_ID",
                    null
                ) ?: return Result.failure(Exception("No remote font ID stored"))

                // An id that RemoteFont.fromId rejects ends readSettings early with that failure,
                // so no configuration is returned.
                RemoteFont.fromId(remoteFontId).fold(
                    onSuccess = { RemoteFontOption(it) },
                    onFailure = { return Result.failure(it as IllegalArgumentException) }
                )
            }
            else -> return Result.failure<ThemeFontConfiguration>(
                SwitchCaseException(fontStore.getFontType())
            ).also { logFailure(it) }
        }

        // Hybrid mode counts as on when the key was never written.
        val useHybridMode = preferences.getBoolean(
            "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
            true
        )

        return Result.success(ThemeFontConfiguration(font, useHybridMode))
    }

    override suspend fun applySettings(configuration: ThemeFontConfiguration): Result<Unit> {
        return when (val font = configuration.font) {
            is SystemDefaultFont -> {
                fontStore.setFontType(0)
                Result.success(Unit)
            }
            is DefaultFontOption -> {
                // Bundled fonts are selected by resource id through setSelectedFontId, not by
                // setFontType.
                fontStore.setSelectedFontId(R.font.work_sans_medium)
                Result.success(Unit)
            }
            is JosefinFontOption -> {
                fontStore.setSelectedFontId(R.font.josefin_sans)
                Result.success(Unit)
            }
            is FallbackFont -> {
                fontStore.setFontType(3)
                Result.success(Unit)
            }
            is RemoteFontOption -> {
                fontStore.setRemoteFont(font.font)
                Result.success(Unit)
            }
            is FontSource2 -> {
                // The stored flag is true only when both sides agree, e.g. preferHybridMode true
                // with supportsHybrid false stores false.
                val actualUseHybridMode = configuration.preferHybridMode && font.supportsHybrid
                fontStore.preferences.edit {
                    putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", actualUseHybridMode)
                }

                // The restart is requested before the custom font file is resolved and loaded, so
                // the load result is what this call returns.
                fontStore.restartApp()

                loadCustomFont(font)
            }
            else -> Result.failure(IllegalArgumentException("Unknown font $font"))
        }
    }

    /** Logs why the stored font settings could not be read. */
    private fun logFailure(result: Result<*>) {
        Log.w("FontSettingsManager", "Cannot read the font settings", result.exceptionOrNull())
    }
}
