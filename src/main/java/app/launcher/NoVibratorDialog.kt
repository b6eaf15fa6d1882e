package app.launcher

/** Tells that the device has no vibrator to test (DialogActionDispatcher 2). */
class NoVibratorDialog : SheetDialog {
    override fun build(scope: DialogScope) {
        DialogActionDispatcher(2).invoke(scope)
    }
}
