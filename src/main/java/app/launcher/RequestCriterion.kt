package app.launcher

/** A named part of a request, matched by [matcher]. */
data class RequestCriterion(@JvmField val key: String, @JvmField val matcher: ValueMatcher)
