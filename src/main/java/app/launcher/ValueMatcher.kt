package app.launcher

/** Matches the criteria that a child request collected. */
data class ValueMatcher(@JvmField val value: List<Any?>)
