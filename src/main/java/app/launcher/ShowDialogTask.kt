package app.launcher

/** Shows a dialog on the presenter when run; posted to the presenter's executor. */
class ShowDialogTask(private val dialogs: DialogPresenter, private val dialog: Any) : Runnable {
    override fun run() {
        dialogs.show(dialog)
    }
}
