package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.webvtt.WebvttParser

/** Decodes WebVTT subtitles (text/vtt); kind is unused. */
@UnstableApi
class WebVttDecoder(@Suppress("UNUSED_PARAMETER") kind: Int) : ParserSubtitleDecoder("WebvttDecoder", WebvttParser())
