package app.launcher

/**
 * Shows the edited theme's colour page (ThemeColorGrid): the swatch picked last becomes the accent
 * when the page closes, 0 for the auto colour (no override, as the theme manager takes it).
 */
class ThemeColorPickerSheet(private val fragment: ThemeEditorFragment) {
    fun show() {
        val viewModel = fragment.viewModel
        val palette = viewModel.palette.value ?: return
        val activity = fragment.requireActivity()
        BuilderSheet({ scope: Any? ->
            ThemeColorGrid.setupThemeColorPage(palette, ThemeColorGrid(activity, null), viewModel.accentColor.value.color, null, scope as DialogScope)
            scope.setOnDismiss { _: Any? -> (scope.selectedItem as? Int)?.let { viewModel.accentColor.value = AccentColor(it) } }
        }).show(activity, activity as? SheetHost)
    }
}
