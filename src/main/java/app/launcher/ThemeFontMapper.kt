/*
 * Converts a shared theme's font to a local font configuration and back, returning failures as
 * Result values rather than throwing. Built-in and remote font ids become font options with hybrid
 * mode off. File fonts go through the font repository, which imports them on the way in and reads
 * the file back out on the way out.
 */
package app.launcher

import app.launcher.FontFileReader as FontRepository
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.sharing.ThemeStoringException

class ThemeFontMapper(source: ThemeSource, private val repository: FontRepository) {
    suspend fun resolveFont(font: SharedTheme.Font): Result<ThemeFontConfiguration> {
        when (font) {
            is SharedTheme.Font.Niagara -> {
                val fontOption = when (font.fontId) {
                    "default" -> {
                        DefaultFontOption.instance
                    }
                    "neo" -> {
                        NeoFontOption
                    }
                    else -> {
                        // Any id other than the two built-in names is looked up as a remote font,
                        // and a failed lookup's error is kept as the cause of the storing error.
                        RemoteFontOption(RemoteFont.fromId(font.fontId).getOrElse { return Result.failure(ThemeStoringException.Error("Unknown font id: ${font.fontId}", it)) })
                    }
                }
                return Result.success(ThemeFontConfiguration(fontOption, false))
            }
            is SharedTheme.Font.File -> {
                // A failed import is passed on unchanged. On success the imported font keeps its
                // own hybrid-mode flag, unlike the fixed false above.
                val importedFont = repository.importFont(font).getOrElse { return Result.failure(it) }
                return Result.success(ThemeFontConfiguration(importedFont.userFont, importedFont.hybridMode))
            }
        }
    }

    suspend fun toSharedFont(font: ThemeFontConfiguration): Result<SharedTheme.Font> {
        return when (val fontOption = font.font) {
            is FontOption -> {
                // Only the default, neo and remote options get a shareable id. A remote font is
                // written as its string form, which is the id resolveFont would later pass to
                // RemoteFont.fromId.
                val fontName = when (fontOption) {
                    DefaultFontOption.instance -> "default"
                    NeoFontOption -> "neo"
                    is RemoteFontOption -> fontOption.font.toString()
                    else -> return Result.failure(IllegalArgumentException("Font $fontOption can't be shared"))
                }
                Result.success(SharedTheme.Font.Niagara(fontName))
            }
            SystemFontOption -> {
                Result.failure(ThemeSharingException.SystemFont())
            }
            is FontSource2 -> {
                repository.readFontFile(UserFontConfiguration(fontOption, font.preferHybridMode))
            }
            else -> Result.failure(IllegalArgumentException("Font $fontOption can't be shared"))
        }
    }
}
