package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.ttml.TtmlParser

/** Decodes TTML subtitles. */
@UnstableApi
class TtmlSubtitleDecoder() : ParserSubtitleDecoder("TtmlDecoder", TtmlParser())
