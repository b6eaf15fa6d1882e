package app.launcher

/** The row that sums up the app's ratings, heading the reviews. */
class OverallRatingItem(val description: CharSequence) {
    val section: Section get() = Section.REVIEWS
}
