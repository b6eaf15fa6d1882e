package app.launcher

/** The ids the app, its services and the device know this user and installation by, one row each. */
class UserIdsDialogContent(
    private val userInfoProvider: UserInfoProvider,
    private val dumper: DebugDumper,
    private val userId: Result<String>,
    private val crashlyticsUserId: String,
    private val installationId: Result<String>,
    private val installationToken: Result<String>,
    private val analyticsId: String,
) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("User IDs")
        DebugDumper.showResult(scope, dumper, "User ID", userId)
        DebugDumper.showResult(scope, dumper, "Crashlytics user ID", Result.success(crashlyticsUserId))
        DebugDumper.showResult(scope, dumper, "Firebase installation ID", installationId)
        DebugDumper.showResult(scope, dumper, "Firebase installation token", installationToken)
        DebugDumper.showResult(scope, dumper, "Analytics ID", Result.success(analyticsId))
        DebugDumper.showResult(scope, dumper, "Android user serial", Result.success(userInfoProvider.userSerial.toString()))
    }
}
