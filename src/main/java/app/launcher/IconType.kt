package app.launcher

/** Where a package's icon comes from: its own icon, its category's icon, or the fallback. */
enum class IconType {
    INDIVIDUAL,
    CATEGORY,
    FALLBACK,
}
