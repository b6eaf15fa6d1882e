package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.dvb.DvbParser

/** Decodes DVB bitmap subtitles. */
@UnstableApi
class DvbSubDecoder(initializationData: List<ByteArray>) : ParserSubtitleDecoder("DvbDecoder", DvbParser(initializationData))
