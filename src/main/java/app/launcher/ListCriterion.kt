package app.launcher

/** A part matched by [matcher] or, failing that, by one of [alternatives]. */
data class ListCriterion(@JvmField val matcher: ValueMatcher, @JvmField val alternatives: List<ValueMatcher>)
