package app.launcher

/** Callbacks registered under an id, to be run when their trigger fires. */
class TriggerRegistry {
    val triggers = HashMap<Int, ArrayList<Function1<*, *>>>()

    fun register(id: Int, callback: Function1<*, *>): Function1<*, *> {
        triggers.getOrPut(id) { ArrayList() }.add(callback)
        return callback
    }
}
