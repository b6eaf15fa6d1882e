package app.launcher

/**
 * Small debug dump pieces chosen by kind: 0 the dialog telling that the launcher state was
 * received, 1 the text of one invalid icon pack entry in a list.
 */
class StatelessLambda(private val kind: Int) : SheetDialog, (Any?) -> CharSequence {
    override fun build(scope: DialogScope) {
        scope.setTitle("Launcher state")
        scope.setMessage("Received", null)
    }

    override fun invoke(entry: Any?): CharSequence = entry.toString()
}
