package app.launcher

/** A value computed on first use and kept afterwards. */
class CachedValue<T>(private val compute: () -> T) {
    private val value by lazy(compute)

    fun get(): T = value
}
