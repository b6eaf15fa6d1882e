package app.launcher

/** Collects what it is told and can write it out as text, or forget it. */
interface TrackSink {
    fun write(writer: Writer)

    fun reset()
}
