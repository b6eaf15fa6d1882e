package app.launcher

/** The color picked so far in the color preview sheet. */
class ColorPreviewState {
    var color: Int? = null
}
