package app.launcher

import android.graphics.Bitmap
import android.graphics.Color
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import com.google.common.collect.ImmutableList

/** Decodes DVD (VobSub) bitmap subtitles; the initialization data holds the .idx text with the size and palette. */
@UnstableApi
class VobSubDecoder(initializationData: List<ByteArray>) : ParserSubtitleDecoder("VobsubDecoder", VobSubParser(initializationData))

/** Parses one DVD subpicture unit: its control sequence, then its two run-length coded fields. */
@UnstableApi
class VobSubParser(initializationData: List<ByteArray>) : SubtitleParser {
    private var width = 720
    private var height = 480
    private val palette = IntArray(16)

    init {
        initializationData.firstOrNull()?.let { String(it, Charsets.UTF_8) }?.lineSequence()?.forEach { line ->
            when {
                line.startsWith("size:") -> line.substring(5).trim().split('x').let {
                    width = it[0].trim().toInt()
                    height = it[1].trim().toInt()
                }
                line.startsWith("palette:") -> line.substring(8).split(',').take(16).forEachIndexed { i, c ->
                    palette[i] = 0xFF000000.toInt() or c.trim().toInt(16)
                }
            }
        }
    }

    override fun getCueReplacementBehavior(): Int = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE

    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        fun u16(at: Int) = ((data[offset + at].toInt() and 0xFF) shl 8) or (data[offset + at + 1].toInt() and 0xFF)
        if (length < 4) return
        val colors = IntArray(4)
        val alphas = IntArray(4)
        var x1 = 0; var x2 = -1; var y1 = 0; var y2 = -1
        var topField = 0; var bottomField = 0
        var startUs = 0L; var endUs = C.TIME_UNSET
        var sequence = u16(2)
        while (sequence + 4 <= length) {
            val delayUs = u16(sequence) * 1024L * 1_000_000L / 90_000L
            val next = u16(sequence + 2)
            var i = sequence + 4
            loop@ while (i < length) {
                when (data[offset + i++].toInt() and 0xFF) {
                    0x00, 0x01 -> startUs = delayUs
                    0x02 -> endUs = delayUs
                    0x03 -> { for (k in 0..3) colors[k] = u16(i) shr (k * 4) and 0xF; i += 2 }
                    0x04 -> { for (k in 0..3) alphas[k] = u16(i) shr (k * 4) and 0xF; i += 2 }
                    0x05 -> {
                        val a = u16(i); val b = data[offset + i + 2].toInt() and 0xFF
                        val c = u16(i + 3); val d = data[offset + i + 5].toInt() and 0xFF
                        x1 = a shr 4; x2 = ((a and 0xF) shl 8) or b
                        y1 = c shr 4; y2 = ((c and 0xF) shl 8) or d
                        i += 6
                    }
                    0x06 -> { topField = u16(i); bottomField = u16(i + 2); i += 4 }
                    else -> break@loop
                }
            }
            if (next <= sequence) break
            sequence = next
        }
        val w = x2 - x1 + 1
        val h = y2 - y1 + 1
        if (w <= 0 || h <= 0) return
        val argb = IntArray(4) { k ->
            if (alphas[k] == 0) Color.TRANSPARENT
            else (palette[colors[k]] and 0xFFFFFF) or ((alphas[k] * 17) shl 24)
        }
        val pixels = IntArray(w * h)
        decodeField(data, offset + topField, offset + length, pixels, w, h, 0, argb)
        decodeField(data, offset + bottomField, offset + length, pixels, w, h, 1, argb)
        val cue = Cue.Builder()
            .setBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888))
            .setPosition(x1.toFloat() / width).setPositionAnchor(Cue.ANCHOR_TYPE_START)
            .setLine(y1.toFloat() / height, Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_START)
            .setSize(w.toFloat() / width).setBitmapHeight(h.toFloat() / height)
            .build()
        val durationUs = if (endUs == C.TIME_UNSET) C.TIME_UNSET else endUs - startUs
        output.accept(CuesWithTiming(ImmutableList.of(cue), startUs, durationUs))
    }

    /** Decodes the lines first, first + 2, ... of a field; each line ends on a byte boundary. */
    private fun decodeField(data: ByteArray, start: Int, end: Int, pixels: IntArray, w: Int, h: Int, first: Int, argb: IntArray) {
        var nibble = start * 2
        fun next(): Int {
            if (nibble / 2 >= end) return 0
            val b = data[nibble / 2].toInt() and 0xFF
            return (if (nibble++ % 2 == 0) b shr 4 else b) and 0xF
        }
        var y = first
        while (y < h) {
            var x = 0
            while (x < w) {
                var v = next()
                if (v < 0x4) { v = (v shl 4) or next()
                    if (v < 0x10) { v = (v shl 4) or next()
                        if (v < 0x40) v = (v shl 4) or next() } }
                val run = if (v shr 2 == 0) w - x else minOf(v shr 2, w - x)
                pixels.fill(argb[v and 3], y * w + x, y * w + x + run)
                x += run
                if (nibble / 2 >= end) return
            }
            if (nibble % 2 == 1) nibble++
            y += 2
        }
    }
}
