package app.launcher

/** The ids of a sheet's action items by what they do. */
enum class ButtonKind {
    ADD,
}
