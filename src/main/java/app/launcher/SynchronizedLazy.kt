package app.launcher

/** A value made once on first use, under a lock. */
typealias SynchronizedLazy = Lazy<Any?>
