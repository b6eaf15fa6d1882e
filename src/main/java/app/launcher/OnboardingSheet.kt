package app.launcher

/** A queued onboarding sheet: [content] builds what it shows from the sheet and the host that shows it. */
class OnboardingSheet(private val content: (Any?, Any?) -> Any?) : SheetIcon() {
    override suspend fun create(host: SheetHost): Any = content(this, host)!!
}
