package app.launcher

/** Where a theme came from. */
interface Source {
    /** A theme that the user made. */
    object UserTheme : Source
}
