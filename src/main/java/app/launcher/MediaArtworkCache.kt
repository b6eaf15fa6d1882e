package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.media.MediaDescription
import android.widget.ImageView

/**
 * A media item's artwork as the home screen shows it: the item's description (whose own icon
 * bitmap is used first), the artwork loaded for it, and how it is put on the item's view.
 */
class MediaArtworkCache(@JvmField var mediaDescription: MediaDescription?) {
    @JvmField var artwork: Bitmap? = null

    /**
     * Shows [bitmap] in the target's view. The same bitmap is not set again unless [force]; with
     * [animate] the old picture cross-fades into the new one.
     */
    fun applyArtwork(target: MediaIconTarget, bitmap: Bitmap?, animate: Boolean, force: Boolean) {
        val view = target.iconView as? ImageView ?: return
        val old = view.drawable.let { if (it is TransitionDrawable) it.getDrawable(it.numberOfLayers - 1) else it }
        if (!force && (old as? BitmapDrawable)?.bitmap === bitmap) return
        if (bitmap == null) {
            view.setImageDrawable(null)
            return
        }
        val drawable = BitmapDrawable(view.resources, bitmap)
        if (animate && old != null) {
            val fade = TransitionDrawable(arrayOf(old, drawable))
            fade.isCrossFadeEnabled = true
            view.setImageDrawable(fade)
            fade.startTransition(FADE_MILLIS)
        } else {
            view.setImageDrawable(drawable)
        }
    }

    private companion object {
        /** Cross-fade length. */
        const val FADE_MILLIS = 200
    }
}

/**
 * Loads a media item's artwork from its description's icon URI, scaled down (by powers of two)
 * to no less than [width] pixels wide; null when there is no URI or it cannot be read.
 */
class MediaArtworkLoader(
    private val cache: MediaArtworkCache,
    private val context: Context,
    private val width: Int,
) {
    fun load(): Bitmap? {
        val uri = cache.mediaDescription?.iconUri ?: return null
        val resolver = context.contentResolver
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            if (width > 0) {
                while (bounds.outWidth / (sample * 2) >= width) sample *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }
}
