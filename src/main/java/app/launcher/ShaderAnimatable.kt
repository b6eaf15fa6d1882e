package app.launcher

/** A view drawn by an animated shader, driven by its screen's lifecycle. */
interface ShaderAnimatable {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun release()
}
