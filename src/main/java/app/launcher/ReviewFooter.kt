package app.launcher

/** The row that closes a section of the purchase screen. */
class ReviewFooter(val section: Section, val itemId: Int)
