package app.launcher

/** An icon style option to check, with the package whose icon it is checked against. */
data class FilterInput(@JvmField val option: AnyconsStyleOption, @JvmField val query: String? = null)
