package app.launcher

/** Values kept only while the process lives, and the requests still waiting for one. */
class TransientCache {
    val entries = HashMap<Any, Any?>()
    val pending = ArrayList<Any>()
}
