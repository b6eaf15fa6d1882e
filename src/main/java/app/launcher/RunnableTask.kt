package app.launcher

/** A posted piece of work; kind selects what it does with its values. */
class RunnableTask(
    @JvmField val receiver: Any?,
    @JvmField val value: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (callback as FontListCallback).onFontsLoaded(value as List<*>)
            else -> (callback as? Runnable)?.run()
        }
    }
}
