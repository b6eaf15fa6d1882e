/*
 * Holds either an audio stream hookup or the screenshot overlay, depending on which constructor
 * built it. Both constructors fill the same three untyped slots with different types. That means
 * detachStreamCallback only works on an instance from the audio constructor, and saveScreenshot
 * only works on one from the screenshot constructor. A capture draws the view into a RenderNode
 * and renders it through a HardwareRenderer into an ImageReader. It then suspends until a frame
 * arrives, copies the pixels into a Bitmap row by row, and saves the Bitmap as a PNG.
 */
package app.launcher

import android.Manifest
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.media.AudioTrack
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.nio.ByteBuffer
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ScreenshotController {

    // Shared slots: the audio constructor keeps its host, handler and stream callback here,
    // the screenshot constructor keeps the activity, the permission requester and its config.
    val host: Any

    val handler: Any

    val streamCallback: Any

    constructor(host: ScreenshotHost) {
        this.host = host
        // Throws if built on a thread with no Looper.
        handler = Handler(Looper.myLooper()!!)
        streamCallback = TrackStreamEventCallback(this)
    }

    /**
     * Calling this again while the overlay is shown removes the overlay instead of adding a new
     * one.
     */
    constructor(activity: HomeActivity, permissionRequester: PermissionRequester, config: ScreenshotConfig) {
        handler = permissionRequester
        streamCallback = config
        host = activity
        val listenerRef = ValueRef()
        val existing: View? = activity.homeView.findViewById(R.id.screenshot_listener)
        listenerRef.value = existing
        if (existing != null) {
            // A second call toggles the listener overlay off again.
            activity.homeView.removeView(existing)
        } else {
            val inflated = activity.layoutInflater.inflate(R.layout.home_view_screenshot_listener, activity.homeView, false)
            listenerRef.value = inflated
            activity.homeView.addView(inflated)
            // Both listeners get the same pendingRef and listenerRef, so state set by a long click
            // can be seen by a later click.
            val pendingRef = ValueRef()
            (listenerRef.value as View).setOnLongClickListener(ScreenshotLongClickListener(activity, pendingRef, listenerRef, 0))
            (listenerRef.value as View).setOnClickListener(ScreenshotClickListener(pendingRef, activity, listenerRef, this, 1))
        }
    }

    fun detachStreamCallback(track: AudioTrack) {
        // These casts fail on an instance built by the screenshot constructor.
        // removeCallbacksAndMessages(null) clears every pending message and callback on the
        // handler.
        track.unregisterStreamEventCallback(streamCallback as TrackStreamEventCallback)
        (handler as Handler).removeCallbacksAndMessages(null)
    }

    companion object {

        /** Captures the full [view] and saves it as a timestamped PNG. */
        suspend fun saveScreenshot(host: ScreenshotController, view: ViewGroup) {
            // Unless DIRECT_CAPTURE is set, write-storage permission is required first, and the
            // capture stops silently if the permission is refused.
            if (!AppFlags.DIRECT_CAPTURE) {
                if (!(host.handler as PermissionHost).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return
            }

            val width = view.width
            val height = view.height

            // Record the view into a RenderNode.
            val renderNode = RenderNode("screenshot").apply {
                setPosition(0, 0, width, height)
            }
            // endRecording sits in finally so the node is left in a finished state even when draw
            // throws.
            val recordingCanvas = renderNode.beginRecording(width, height)
            try {
                view.draw(recordingCanvas)
            } finally {
                renderNode.endRecording()
            }

            // Use HardwareRenderer to render the RenderNode to an ImageReader surface.
            val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1)
            val hardwareRenderer = HardwareRenderer()
            hardwareRenderer.setSurface(imageReader.surface)
            hardwareRenderer.setContentRoot(renderNode)

            // This queues the frame but does not return it, so the image arrives later through the
            // reader's listener.
            hardwareRenderer.createRenderRequest().syncAndDraw()

            // The listener resumes this coroutine with the image. If the coroutine is cancelled,
            // the renderer and reader are released here.
            val image = suspendCancellableCoroutine<Image?> { continuation ->
                imageReader.setOnImageAvailableListener(ImageAvailableListener(hardwareRenderer, continuation), null)
                continuation.invokeOnCancellation {
                    hardwareRenderer.destroy()
                    imageReader.close()
                }
            }

            // If no usable image arrives, the image and the reader are closed and no file is
            // written.
            if (image == null || image.planes.isEmpty()) {
                FirebaseLogger.warn("Failed to acquire image from ImageReader")
                image?.close()
                imageReader.close()
                return
            }

            val plane = image.planes[0]
            val buffer = plane.buffer
            val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            withContext(Dispatchers.IO) {
                // rowStride can be larger than width × 4 because of padding, so each row is read
                // from its stride offset and only its pixel bytes are kept. For example, with
                // width 1080 and rowStride 4352, 4320 bytes are copied per row and 32 are skipped.
                val rowBytes = image.width * 4
                val packed = ByteBuffer.allocate(rowBytes * image.height)
                val rowData = ByteArray(rowBytes)
                for (row in 0 until image.height) {
                    buffer.position(row * plane.rowStride)
                    buffer.get(rowData)
                    packed.put(rowData)
                }
                // Rewinding makes copyPixelsFromBuffer read from the first byte instead of from
                // the end position left by the puts.
                packed.rewind()
                bitmap.copyPixelsFromBuffer(packed)
            }
            image.close()
            imageReader.close()

            // The pattern gives a two-digit year, month, day, then a 24-hour hour, minute and
            // second, so names sort in time order.
            val date = DateFormat.format("yyMMdd-HHmmss", Calendar.getInstance())
            val filename = "Screenshot_$date.png"
            CompatSupport.saveBitmap(host.host as HomeActivity, bitmap, filename)
            // The bitmap can't be used after recycle, so saveBitmap must be done with it by this
            // point.
            bitmap.recycle()
        }
    }
}
