package app.launcher

/** The key by which consecutive values count as the same: a query's trimmed text (kind 28), else the value. */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = if (kind == 28) value?.toString()?.trim() else value
}
