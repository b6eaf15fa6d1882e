package app.launcher

/** Picks the icon shape: the shape manager's sheet (DialogActionLambda 3). */
class IconShapeDialog(val controller: IconShapeController) : SheetDialog {
    override fun build(scope: DialogScope) {
        DialogActionLambda(3, org.koin.core.context.GlobalContext.get().get<IconShapeManager>()).invoke(scope)
    }
}
