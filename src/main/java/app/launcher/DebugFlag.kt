package app.launcher

/** A debug switch; listeners hear each change. */
class DebugFlag {
    var enabled: Boolean = false
    val listeners = ListenerList<Listener>()

    fun interface Listener {
        fun onChanged()
    }
}
