package app.launcher

/** The validation result of a theme that only pro users may apply. */
class ProThemeRequired(@JvmField val themeId: String)
