package app.launcher

/** Whether the first-start onboarding runs; a test or a managed setup may skip it. */
object OnboardingMode {
    @Volatile
    @JvmStatic
    var skipped = false

    @JvmStatic
    fun isSkipped() = skipped
}
