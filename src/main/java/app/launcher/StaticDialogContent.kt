package app.launcher

/**
 * A fixed message; kind picks it: 28 domain verification needs Android 12, 29 the package is
 * unknown to the domain verifier.
 */
class StaticDialogContent(val kind: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Domain verification")
        scope.setMessage(
            if (kind == 28) "Domain verification is only available on Android 12 and above"
            else "This package is unknown to the domain verifier",
            null,
        )
    }
}
