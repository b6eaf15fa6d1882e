package app.launcher

/** The haptics support check's result sheet (SwitchFunction 6): its heading, messageRes as its message, and an OK button. */
class MessageDialog(val messageRes: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        SwitchFunction(messageRes, 6).invoke(scope)
    }
}
