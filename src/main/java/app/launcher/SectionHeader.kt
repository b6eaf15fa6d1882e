package app.launcher

/** The title row of a section of the purchase screen. */
class SectionHeader(val section: Section, val title: CharSequence)
