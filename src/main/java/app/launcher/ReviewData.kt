package app.launcher

/** A quoted review as resources: author, text, author picture and an optional badge (0 for none). */
class ReviewData(val authorRes: Int, val textRes: Int, val iconRes: Int, val badgeRes: Int)
