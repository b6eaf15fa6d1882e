package app.launcher

/** Previews a translucent version of the theme color. */
class ColorPreviewSheet(val state: ColorPreviewState, val preview: ThemePreview, val color: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        state.color = color
        scope.setTitle("Color preview")
        scope.setMessage(String.format("#%08X", color), null)
    }
}
