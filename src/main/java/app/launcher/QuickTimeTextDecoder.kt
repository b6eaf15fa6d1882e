package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.tx3g.Tx3gParser

/** Decodes QuickTime (tx3g) timed text. */
@UnstableApi
class QuickTimeTextDecoder(initializationData: List<ByteArray>) : ParserSubtitleDecoder("Tx3gDecoder", Tx3gParser(initializationData))
