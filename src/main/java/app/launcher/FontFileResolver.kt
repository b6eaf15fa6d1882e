/*
 * Looks up a font file by name on the IO dispatcher and wraps the outcome in a Result: a found
 * file is a success, and null becomes a FontNotAvailable failure naming the font.
 */
package app.launcher

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontFileResolver(
    val fontRepository: FontImporter
) : FontResolver {

    override suspend fun resolve(fontName: FontName): Result<File> {
        val fontName = fontName.value
        val fontFile = withContext(Dispatchers.IO) {
            fontRepository.findFontFile(fontName)
        }

        return when (fontFile) {
            null -> Result.failure(FontNotAvailable("Font file '$fontName' is not available"))
            else -> Result.success(fontFile)
        }
    }
}
