package app.launcher

/** The updates waiting for a store to be read; null once they are applied. */
class BadgeHolder {
    @Volatile
    var value: Any? = null
}
