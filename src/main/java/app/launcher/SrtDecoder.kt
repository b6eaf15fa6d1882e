package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.subrip.SubripParser

/** Decodes SubRip subtitles. */
@UnstableApi
class SrtDecoder() : ParserSubtitleDecoder("SubripDecoder", SubripParser())
