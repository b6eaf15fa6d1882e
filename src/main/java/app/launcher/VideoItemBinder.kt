package app.launcher

import android.view.SurfaceView
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dralalio.launcher.R

/** Plays a dialog sheet's video in a loop on its surface, from when it is bound until the view is gone. */
class VideoItemBinder(
    @JvmField val kind: Int,
    @JvmField val player: Any?,
    @JvmField val source: VideoSource,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val exoPlayer = ExoPlayer.Builder(view.context).build()
        exoPlayer.setVideoSurfaceView(view.findViewById<SurfaceView>(R.id.surface_view))
        exoPlayer.setMediaItem(MediaItem.fromUri(source.url))
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.prepare()
        exoPlayer.play()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = exoPlayer.release()
        })
    }
}
