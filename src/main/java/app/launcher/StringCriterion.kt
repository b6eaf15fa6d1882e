package app.launcher

/** A part that is fixed text. */
data class StringCriterion(@JvmField val text: String)
