package app.launcher

import android.graphics.HardwareRenderer
import android.media.Image
import android.media.ImageReader
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Hands the first rendered frame to the waiting coroutine and releases the renderer. */
class ImageAvailableListener(
    private val renderer: HardwareRenderer,
    private val continuation: CancellableContinuation<Image?>,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage()
        renderer.destroy()
        if (continuation.isActive) continuation.resume(image) else image?.close()
    }
}
