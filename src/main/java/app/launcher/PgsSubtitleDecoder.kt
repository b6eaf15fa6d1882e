package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.pgs.PgsParser

/** Decodes PGS (Blu-ray) bitmap subtitles; kind is unused. */
@UnstableApi
class PgsSubtitleDecoder(@Suppress("UNUSED_PARAMETER") kind: Int) : ParserSubtitleDecoder("PgsDecoder", PgsParser())
