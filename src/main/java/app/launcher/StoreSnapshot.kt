package app.launcher

/** A store's value after its pending updates, with the value's hash and the number of cached entries. */
data class StoreSnapshot(val value: Any?, val hash: Int, val count: Int)
