package app.launcher

/** A dialog showing one string resource. */
class MessageDialog(val messageRes: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle(scope.context.getText(messageRes))
    }
}
