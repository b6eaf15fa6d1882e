package app.launcher

import android.media.AudioTrack

/** Detaches itself from an audio track once the track's data has been presented. */
class TrackStreamEventCallback(private val controller: ScreenshotController) : AudioTrack.StreamEventCallback() {
    override fun onPresentationEnded(track: AudioTrack) {
        controller.detachStreamCallback(track)
    }
}
