package app.launcher

/** Why a draft theme is made: WALLPAPER drafts a theme around a new user wallpaper. */
enum class DraftThemeKind {
    WALLPAPER,
}
