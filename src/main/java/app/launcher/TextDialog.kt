package app.launcher

/** A dialog showing a title over plain text. */
class TextDialog(val title: CharSequence, val text: CharSequence) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle(title)
        scope.setMessage(text, null)
    }
}
