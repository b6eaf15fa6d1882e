package app.launcher

/** Picks the icon shape through the controller. */
class IconShapeDialog(val controller: IconShapeController) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Icon shape")
    }
}
