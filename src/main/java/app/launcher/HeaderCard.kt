package app.launcher

/** The heading card of a statistics section: its title and the estimated total in milliseconds. */
class HeaderCard(val sectionId: String, val totalMillis: Long, val title: CharSequence)
