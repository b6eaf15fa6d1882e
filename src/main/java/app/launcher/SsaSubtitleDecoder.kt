package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.ssa.SsaParser

/** Decodes SSA/ASS subtitles, styled by the format's header. */
@UnstableApi
class SsaSubtitleDecoder(initializationData: List<ByteArray>) : ParserSubtitleDecoder("SsaDecoder", SsaParser(initializationData))
