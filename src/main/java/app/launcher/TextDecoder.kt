package app.launcher

/** A decoder of subtitle samples into cues. */
typealias TextDecoder = androidx.media3.extractor.text.SubtitleDecoder
