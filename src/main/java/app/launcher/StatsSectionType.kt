package app.launcher

/** The kinds of statistics sections. */
enum class StatsSectionType { YEARLY_USAGE_STATS }
