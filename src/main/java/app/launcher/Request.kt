package app.launcher

/** A builder of a format: its criteria so far, and fresh children for nested parts. */
interface Request {
    fun criteria(): Criteria

    fun newChild(): Request

    /** The criteria collected, in the order they were added. */
    class Criteria(
        @JvmField
        val value: MutableList<Any?> = ArrayList()
    ) {
        fun add(criterion: Any?) {
            value.add(criterion)
        }
    }
}
