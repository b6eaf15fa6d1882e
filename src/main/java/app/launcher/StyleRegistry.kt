package app.launcher

/** The at-a-glance styles' shared registry; a style touches its companion when it is built. */
class StyleRegistry {
    companion object
}
