package app.launcher

/** The at-a-glance tiles' name for a font with its scale. */
typealias TextStyle = TextStyle2
