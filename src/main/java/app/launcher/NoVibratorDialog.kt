package app.launcher

/** Tells that the device has no vibrator to test. */
class NoVibratorDialog : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("No vibrator found on this device")
    }
}
