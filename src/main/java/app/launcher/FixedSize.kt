package app.launcher

/** The theme color a theme fixes (its theme_color_override), under the name the theme converter uses. */
typealias FixedSize = ColorRequest
