package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.SimpleSubtitleDecoder
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser

/** A subtitle decoder that hands each sample to a media3 subtitle parser. */
@UnstableApi
abstract class ParserSubtitleDecoder(name: String, private val parser: SubtitleParser) : SimpleSubtitleDecoder(name) {
    override fun decode(data: ByteArray, length: Int, reset: Boolean): Subtitle {
        if (reset) parser.reset()
        return parser.parseToLegacySubtitle(data, 0, length)
    }
}
