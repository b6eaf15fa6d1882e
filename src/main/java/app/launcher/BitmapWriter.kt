package app.launcher

import android.graphics.Bitmap
import java.io.OutputStream
import kotlin.coroutines.Continuation

/** Writes a bitmap as PNG to the stream it is given; completion and kind are unused. */
class BitmapWriter(
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (OutputStream) -> Unit {
    override suspend fun invoke(stream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
}
