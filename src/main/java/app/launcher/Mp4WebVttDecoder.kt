package app.launcher

import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser

/** Decodes WebVTT subtitles carried in MP4 samples (application/x-mp4-vtt). */
@UnstableApi
class Mp4WebVttDecoder : ParserSubtitleDecoder("Mp4WebvttDecoder", Mp4WebvttParser())
