package app.launcher

/** Applies a theme's display scale factor. */
interface Displayer {
    fun applyFactor(factor: Float)
}
