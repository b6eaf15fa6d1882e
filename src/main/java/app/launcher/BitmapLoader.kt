package app.launcher

import android.graphics.ImageDecoder

class BitmapLoader(val bitmapSource: ImageDecoder.Source, val closeable: AutoCloseable, val lock: DecodeOptions, val scope: DecodeScope) : ImageLoader {
    override suspend fun decode(): DecodedImage {
        // The permit is held for the whole decode and released even on failure.
        scope.acquire()

        try {
            // The source is closed once decoding finishes or throws, and that happens before the
            // permit is released.
            return closeable.use {
                val flag = FlagHolder()
                val bitmap = ImageDecoder.decodeBitmap(bitmapSource, HeaderListener(this, flag))
                // The flag is read only after decodeBitmap returns, so the header listener has
                // already run.
                DecodedImage(BitmapImage(bitmap), flag.enabled)
            }
        } finally {
            scope.release()
        }
    }
}
