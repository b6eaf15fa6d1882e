package app.launcher

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import dralalio.launcher.R

/** Binds a sheet's video item: plays [spec] muted in a loop while its surface lives; [kind] is the caller's tag. */
class VideoItemBinder(val kind: Int, val resources: Any?, val spec: VideoSpec) : (View) -> Unit {
    override fun invoke(view: View) {
        val surface = view.findViewById<SurfaceView>(R.id.surface_view)
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            var player: MediaPlayer? = null

            override fun surfaceCreated(holder: SurfaceHolder) {
                player = MediaPlayer.create(view.context, spec.rawRes)?.apply {
                    setDisplay(holder)
                    isLooping = true
                    setVolume(0f, 0f)
                    start()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.release()
                player = null
            }
        })
    }
}
