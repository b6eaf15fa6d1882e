package app.launcher

/** A theme colour that follows the wallpaper's colours rather than a fixed value. */
object AutoColor
