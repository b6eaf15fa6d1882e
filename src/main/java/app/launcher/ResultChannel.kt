package app.launcher

/** Where the outcome of an icon pack request is published. */
interface ResultChannel {
    fun sendResult(result: Any?, notify: Boolean)
}
