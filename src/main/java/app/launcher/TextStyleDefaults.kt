package app.launcher

/** Defaults shared by the text styles of the glance clock. */
class TextStyleDefaults {
    companion object
}
