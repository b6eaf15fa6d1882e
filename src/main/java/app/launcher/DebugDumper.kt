/*
 * Builds the launcher's debug dumps. Each public dump method gathers one piece of state and shows
 * it as a dialog on the injected DialogScope: app usage, domain verification, the next alarm,
 * install source, Firebase identifiers, icon pack checks, server reachability or logged events.
 * Dependencies come from the global Koin container, either through the Lazy fields or on demand
 * with get(), so nothing is looked up until a dump runs. Blocking package manager, network and
 * parsing work is moved to Dispatchers.IO or Default with withContext before the dialog is shown.
 * Server, referrer, token and launcher state failures go to the shared ErrorHandler instead of a
 * dialog, and the companion object adds colour and result rows to an open DialogScope.
 */
package app.launcher

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.usage.UsageStatsManager
import android.os.Build
import android.content.SharedPreferences
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat

import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.fcm.TokenRefreshException
import dralalio.launcher.play_store.ReferrerDetails
import dralalio.launcher.play_store.ReferrerException
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

import org.xmlpull.v1.XmlPullParser

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException

class DebugDumper(val context: BaseActivity) : KoinComponent, IconExportHost {

    /**
     * Resolves the injected fields from the process-wide Koin instance, so every DebugDumper gets
     * the same definitions the rest of the app registered globally.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * These are Lazy, so the dialog scope, settings, preferences and error handler are only
     * resolved the first time a dump touches them.
     */
    private val logLazy: Lazy<DialogScope> = inject()
    private val settingsLazy: Lazy<IconSettings> = inject()
    /**
     * This is exposed as a plain field; collectSyncInfo and dumpExternalCheck read the shared
     * preferences through it.
     */
    @JvmField val prefsLazy: Lazy<SharedPreferences> = inject()
    private val errorReporterLazy: Lazy<ErrorHandler> = inject()

    /**
     * Each read goes through the Lazy, so the first access resolves the scope and later ones
     * return that same instance.
     */
    val debugLog: DialogScope
        get() = logLazy.value

    val errorReporter: ErrorHandler
        get() = errorReporterLazy.value

    /**
     * Does nothing unless debug is enabled; the usage query runs on Dispatchers.Default and only
     * the finished text reaches the dialog.
     */
    suspend fun showDebugDumpUsage() {
        if (!LauncherApplication.debugEnabled) return
        val text = withContext(Dispatchers.Default) {
            createDebugMenuUsageText(context)
        }
        val title = context.getString(R.string.dialog_debug_dump_usage)
        showDialog(debugLog, DialogContent(17, title, text))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun dumpDomainVerification() {
        // DomainVerificationManager exists only from API S, so older devices get a dialog instead
        // of a query, and a null state for this package gets its own dialog.
        if (!AppFlags.isAtLeastS) {
            showDialog(debugLog, DialogContent(28))
            return
        }

        // The !! relies on the service existing on S and later; an unknown package makes the
        // lookup throw NameNotFoundException, which this method declares.
        val state = context.getSystemService(DomainVerificationManager::class.java)!!.getDomainVerificationUserState(context.packageName)
        if (state == null) {
            showDialog(debugLog, DialogContent(29))
            return
        }

        // Each host's integer state becomes a word, and any value outside the three known
        // constants is shown as its raw number, e.g. 5 appears as "5".
        val map = state.hostToStateMap.mapValues { when (it.value) {
            DomainVerificationUserState.DOMAIN_STATE_VERIFIED -> "verified"
            DomainVerificationUserState.DOMAIN_STATE_SELECTED -> "selected but unapproved"
            DomainVerificationUserState.DOMAIN_STATE_NONE -> "unapproved"
            else -> it.value.toString()
        } }

        showDialog(debugLog, MapDialogContent(map, 1))
    }

    /**
     * Waits one second before reading nextAlarmTime, then shows that time formatted in GMT.
     */
    suspend fun dumpNextAlarm() {
        val alarmScheduler = get<AlarmClockTracker>()
        delay(1000L)
        val alarmDate = alarmScheduler.nextAlarmTime
        // The pattern prints a literal 'Z', so the zone must be GMT for that suffix to hold; e.g.
        // 09:30 local time in a UTC+2 zone prints as 07:30:00Z.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val dateStr = dateFormat.format(alarmDate)
        showDialog(debugLog, DialogContent(17, "Next alarm", dateStr))
    }

    /**
     * Only ReferrerException is caught; it goes to the error reporter and no dialog opens.
     */
    suspend fun dumpPlayReferrer() {
        try {
            val details: ReferrerDetails = get<ReferrerRepository>().getReferrerDetails()
            showDialog(debugLog, DialogContent(17, "Play Referrer API", details.toString()))
        } catch (e: ReferrerException) {
            errorReporter.reportError(null, e)
        }
    }

    /**
     * The lookup runs on IO; packageSource is only read on T and later, where that field exists.
     */
    suspend fun dumpInstallSource() {
        val installSourceInfo: InstallSourceInfo =
            withContext(Dispatchers.IO) {
                context.packageManager.getInstallSourceInfo(context.packageName)
            }
        val dump = buildString {
            if (AppFlags.isAtLeastT) appendLine("packageSource: ${installSourceInfo.packageSource}")
            appendLine("originatingPackageName: ${installSourceInfo.originatingPackageName}")
            appendLine("initiatingPackageName: ${installSourceInfo.initiatingPackageName}")
            appendLine("installingPackageName: ${installSourceInfo.installingPackageName}")
        }
        showDialog(debugLog, DialogContent(17, "Install Source Info", dump))
    }

    /**
     * Shows the theme dialog on a freshly resolved DialogScope rather than debugLog; an override
     * of 0 is passed as null, matching dumpThemeColors, which skips a zero override.
     */
    fun dumpThemeOverride() {
        val themeColorManager = get<WallpaperThemeManager>()
        val colorOverride = themeColorManager.themeColorOverride
        showDialog(
            get<DialogScope>(),
            DialogContent(15, colorOverride.takeIf { it != 0 }, themeColorManager)
        )
    }

    /**
     * The text is built on IO; only ServerConnectionException is caught, going to the reporter
     * with no dialog.
     */
    suspend fun dumpEnvironment() {
        try {
            val dump = withContext(Dispatchers.IO) {
                collectEnvironmentInfo(context)
            }
            showDialog(debugLog, TextDialogContent(3, dump))
        } catch (e: ServerConnectionException) {
            errorReporter.reportError(null, e)
        }
    }

    suspend fun dumpMigrations() {
        require(false)
    }

    /**
     * Same flow as dumpEnvironment: the preference read runs on IO, and a caught
     * ServerConnectionException is reported instead of shown.
     */
    suspend fun dumpServerSync() {
        try {
            val dump = withContext(Dispatchers.IO) {
                collectSyncInfo(context)
            }
            showDialog(debugLog, TextDialogContent(0, dump))
        } catch (e: ServerConnectionException) {
            errorReporter.reportError(null, e)
        }
    }

    /**
     * Wraps the Firebase installation ID in a Result. Cancellation is rethrown so the coroutine
     * still stops, and any other exception becomes Result.failure for the sheet to display.
     */
    suspend fun getPlayServicesInfo(): Result<String> {
        return try {
            val installationId = FirebaseInstallations.getInstance().id.await()
            Result.success(installationId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /**
     * Gathers every identifier first, then shows them all in one sheet and suspends until that
     * sheet is closed.
     */
    suspend fun dumpCrashlyticsUserId() {
        val userInfoProvider = get<UserInfoProvider>()
        val userIdRepository = get<UserIdRepository>()
        val appPreferences = get<AppPreferences>()
        val analyticsIdProvider = get<AnalyticsIdProvider>()
        val userIdResult = userIdRepository.fetchUserId()
        // A missing stored Crashlytics ID is shown as "none".
        val crashlyticsUserId = appPreferences.prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null) ?: "none"
        val installationId = getPlayServicesInfo()
        val installationToken = getInstallationToken()
        // If the provider has no analytics ID yet, a random UUID is made and written back to it,
        // so this dump can create the ID it then displays.
        var analyticsId = analyticsIdProvider.analyticsId
        if (analyticsId == null) {
            analyticsId = UUID.randomUUID().toString()
            analyticsIdProvider.analyticsId = analyticsId
        }
        debugLog.showDialogAndWait(
            UserIdsDialogContent(
                userInfoProvider, this, userIdResult, crashlyticsUserId,
                installationId, installationToken, analyticsId
            )
        )
    }

    /**
     * Each line is a short tag and a boolean from one check: billing, the Play Store app, install
     * source, emulator, check age, a preference and install referrer. The first five values are
     * printed negated.
     */
    suspend fun dumpExternalCheck() {
        val billingManager = get<BillingManager>()
        val packageChecker = get<PackageChecker>()
        val timeSource = get<TimeSource>()
        val text = buildString {
            appendLine("bil:${!billingManager.isBillingAvailable()}")
            appendLine("app:${!packageChecker.isAppInstalled("com.android.vending")}")
            appendLine("src:${!withContext(Dispatchers.IO) { context.isInstallSourceLegal }}")
            appendLine("emu:${!DeviceInfo.isEmulator()}")
            // 6 * 60 * 60 * 1000 is six hours in milliseconds, the age passed to isExpired with
            // the last check time.
            appendLine("tim:${!ThemeColors.isExpired(timeSource.lastCheckTime(), 6 * 60 * 60 * 1000L)}")
            appendLine("pfr:${prefsLazy.value.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false)}")
            val installReferrer =
                withContext(Dispatchers.IO) {
                    context.isInstallReferrerLegal
                }
            appendLine("mig:$installReferrer")
        }
        // The TypefaceSpan constructor taking a Typeface exists only from P, so older devices get
        // the plain text without monospace.
        val result: CharSequence = if (AppFlags.isAtLeastP) {
            SpannableString.valueOf(text).apply {
                setSpan(TypefaceSpan(Typeface.MONOSPACE), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            text
        }
        showDialog(debugLog, DialogContent(17, "External check", result))
    }

    fun dumpStartup() {
        showDialog(debugLog, DumperDialogContent(this, 3))
    }

    suspend fun dumpServerStatus() {
        try {
            val dump = withContext(Dispatchers.IO) {
                collectServerInfo(context)
            }
            showDialog(debugLog, TextDialogContent(1, dump))
        } catch (e: ServerConnectionException) {
            errorReporter.reportError(null, e)
        }
    }

    /**
     * Reports one of three cases: no manager, accessibility switched off, or the list of enabled
     * services that give spoken feedback.
     */
    fun dumpAccessibilityServices() {
        val dump = buildString {
            val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            if (accessibilityManager == null) {
                append("AccessibilityManager unavailable.")
            } else if (!accessibilityManager.isEnabled) {
                append("Accessibility disabled in system.")
            } else {
                // Only FEEDBACK_SPOKEN services are requested, so other enabled services are not
                // listed.
                val serviceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                if (serviceList.isEmpty()) {
                    append("No accessibility services with spoken feedback enabled in system.")
                } else {
                    appendLine("Enabled accessibility services with spoken feedback:")
                    serviceList.forEach { info ->
                        append("- ${info.resolveInfo.nonLocalizedLabel} (pn=${info.resolveInfo.activityInfo.packageName}, an=${info.resolveInfo.activityInfo.name}, ft=${info.feedbackType}, et=${info.eventTypes}")
                        // isAccessibilityTool exists only from API S.
                        if (AppFlags.isAtLeastS) {
                            append(", at=${info.isAccessibilityTool}")
                        }
                        appendLine(")")
                    }
                }
            }
        }
        // trimEnd drops the newline that the last appendLine left.
        showDialog(debugLog, DialogContent(17, "Debug accessibility services", dump.trimEnd()))
    }

    /**
     * Shows a loading toast, loads the current icon pack, checks its drawable list on IO, then
     * shows the count and names of the bad entries.
     */
    suspend fun dumpInvalidIcons() {
        Toast.makeText(context, "Loading...", Toast.LENGTH_SHORT).show()
        val iconPackManager = get<IconPackManager>()
        val packageName = iconPackManager.getCurrentIconPackPackage()
        val iconPack = if (packageName == null) null else iconPackManager.loadIconPack(packageName)
        val iconSource = iconPack?.getIconSource() as? XmlIconSource
        // Without a current pack, or with a source that is not an XmlIconSource, the dump ends
        // with an error toast.
        if (iconSource == null || iconPack == null) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            return
        }
        val invalidDrawables = withContext(Dispatchers.IO) {
            iconPack.findInvalidDrawables(iconSource)
        }
        val dump = buildString {
            if (invalidDrawables.isEmpty()) {
                append("No invalid icons 🎉")
            } else {
                append("${invalidDrawables.size} <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
                append("\n\nInvalid entries:\n")
                append(invalidDrawables.joinToString(transform = StatelessLambda(1)))
            }
        }
        showDialog(
            debugLog,
            DialogContent(17, get<IconPackManager>().getIconPackName(), dump)
        )
    }

    /**
     * A success shows the token; a failure is cast to TokenRefreshException, which fetchToken
     * always wraps failures in, and reported.
     */
    suspend fun dumpFcmToken() {
        val title = context.getText(R.string.dialog_fcm_token_title)
        val messaging = get<FirebaseMessaging>()
        val tokenResult = messaging.fetchToken()
        tokenResult.onSuccess {
            showDialog(debugLog, DialogContent(17, title, it.token))
        }.onFailure {
            reportTokenRefreshError(errorReporter, it as TokenRefreshException)
        }
    }

    /**
     * Lists events logged over the last seven days, one per line as type and local time; does
     * nothing unless debug is enabled.
     */
    suspend fun dumpRecentEvents() {
        if (!LauncherApplication.debugEnabled) return
        val now = System.currentTimeMillis()
        val events = withContext(Dispatchers.IO) {
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week back from now.
            context.internalDao.getRecentEvents(now - 604800000L, now)
        }
        val dump = StringBuilder()
        // Uses the device's locale and time zone, unlike the GMT alarm dump.
        val dateFormat: Format = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        events.forEach {
            dump.append("${it.type} ")
            dump.append(dateFormat.format(it.timestamp))
            dump.append("\n")
        }
        showDialog(debugLog, TextDialogContent(2, dump))
    }

    /**
     * Flips the icon assistant's debug mode, waits, and shows a dialog with the new mode.
     * Switching it on then runs an autocorrect-and-restore pass, while switching it off closes the
     * dialog again.
     */
    suspend fun dumpIconAssistant() {
        val iconAssistant = get<AssistantPreferences>()
        // A toast is shown and the dump returns, so the toggle below does not run when the
        // assistant is disabled.
        if (!iconAssistant.isEnabled) {
            Toast.makeText(context, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
            return
        }
        // capturing is the new mode, the opposite of the current one.
        val capturing = !iconAssistant.isDebugMode()
        iconAssistant.debugMode = capturing
        delay(2000L)
        val dialog = showDialog(debugLog, ToggleDialogContent(capturing, 0))
        delay(2000L)
        // When debug mode was just switched off, the dialog is dismissed after the second
        // two-second pause and nothing is processed.
        if (!capturing) {
            dismissDialog(debugLog, dialog, onDismiss = null)
            return
        }
        val iconAutocorrector = get<ColorStore>()
        iconAutocorrector.process(RefreshMode.IA_AUTOCORRECT_AND_RESTORE)
    }

    /**
     * getToken(true) forces a fresh installation token; failure handling matches
     * getPlayServicesInfo.
     */
    suspend fun getInstallationToken(): Result<String> {
        return try {
            val token = FirebaseInstallations.getInstance().getToken(true).await().token
            Result.success(token)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    /** The apps used in the last day, from the system's usage stats, most used first. */
    private fun createDebugMenuUsageText(context: BaseActivity): String {
        // Returns a message instead of throwing when the service is missing.
        val manager = context.getSystemService(UsageStatsManager::class.java)
            ?: return "UsageStatsManager unavailable."
        val now = System.currentTimeMillis()
        // An app's daily records (one for each day the range touches) are summed: one line an app.
        val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86_400_000L, now)
            .groupBy { it.packageName }.mapValues { (_, days) -> days.sumOf { it.totalTimeInForeground } }
            .filter { it.value > 0 }.toList()
            .sortedByDescending { it.second }
        if (stats.isEmpty()) return "No usage data. Usage access may not be granted."
        // Foreground milliseconds are cut down to whole minutes, so 119,999 ms shows as "1 min"
        // and anything under 60,000 ms as "0 min".
        return stats.joinToString("\n") { "${it.first}: ${it.second / 60_000L} min" }
    }

    /** The app, device and system this runs on, and the server it talks to. */
    private fun collectEnvironmentInfo(context: BaseActivity): String = buildString {
        // The version code is read through PackageInfoCompat so the long form works on every API
        // level.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        appendLine("app: ${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})")
        appendLine("device: ${Build.MANUFACTURER} ${Build.MODEL} (${Build.DEVICE})")
        appendLine("android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        appendLine("locale: ${Locale.getDefault()}")
        append("server: ${ApiUrls.base}")
    }

    /** The sync state the app keeps in its preferences, one key a line. */
    private fun collectSyncInfo(context: BaseActivity): String {
        // Keeps only preference keys containing SYNC, sorted by key; each line shows the part
        // after the last dot, e.g. "a.b.LAST_SYNC" becomes "LAST_SYNC".
        val entries = prefsLazy.value.all.filterKeys { it.contains("SYNC") }.toSortedMap()
        if (entries.isEmpty()) return "No sync state stored."
        return entries.entries.joinToString("\n") { "${it.key.substringAfterLast('.')}: ${it.value}" }
    }

    /** Asks the app's server for its base address and reports the answer's status. */
    @Throws(ServerConnectionException::class)
    private fun collectServerInfo(context: BaseActivity): String {
        // Any IOException from parsing the URL, connecting or reading becomes a
        // ServerConnectionException carrying the URL and message, which dumpServerStatus reports.
        val url = ApiUrls.base.toString()
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Ten-second connect and read limits stop the IO thread from waiting indefinitely on
            // an unreachable server.
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            // Reading responseCode sends the request; the finally disconnects whether it returns
            // or throws.
            try {
                "server: $url\nstatus: ${connection.responseCode} ${connection.responseMessage.orEmpty()}"
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw ServerConnectionException("$url: ${e.message}")
        }
    }

    /** Whether the Play Store installed this app. */
    private val BaseActivity.isInstallSourceLegal: Boolean
        get() = installSource(this)?.installingPackageName == PLAY_STORE

    /** Whether the install was started from the Play Store. */
    private val BaseActivity.isInstallReferrerLegal: Boolean
        get() = installSource(this)?.initiatingPackageName == PLAY_STORE

    /**
     * NameNotFoundException becomes null, which makes both extension properties above read false.
     */
    private fun installSource(context: BaseActivity): InstallSourceInfo? =
        try {
            context.packageManager.getInstallSourceInfo(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** Shows the dialog and returns once it is closed. */
    private suspend fun DialogScope.showDialogAndWait(dialog: SheetDialog) {
        // Polls the scope's stack every 100 ms and returns once the dialog is no longer on it.
        showDialog(this, dialog)
        while (stack.contains(dialog)) {
            delay(100L)
        }
    }

    /** The installed icon pack of that package. */
    private fun IconPackManager.loadIconPack(packageName: String): IconPack = IconPackRef(packageName, getIconPackName())

    /** Where the pack's icons are listed: its res/xml/drawable.xml for an installed pack. */
    private fun IconPack.getIconSource(): Any? = (this as? IconPackRef)?.let { XmlIconSource(it.packageName) }

    /** The drawable names that the pack's drawable.xml lists but the pack does not hold. */
    private fun IconPack.findInvalidDrawables(source: XmlIconSource): List<String> {
        // No parser means no drawable.xml, which is reported as no invalid entries.
        val parser = IconPackParser.openXml(context, this, "drawable") ?: return emptyList()
        val resources = context.packageManager.getResourcesForApplication(source.packageName)
        val invalid = ArrayList<String>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only <item> start tags with a drawable attribute are checked; a name whose
            // identifier resolves to 0 in the pack's resources counts as invalid.
            if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
            val drawable = parser.getAttributeValue(null, "drawable") ?: continue
            if (resources.getIdentifier(drawable, "drawable", source.packageName) == 0) {
                invalid.add(drawable)
            }
        }
        return invalid
    }

    /** The device's push messaging token; a failure is a TokenRefreshException. */
    private suspend fun FirebaseMessaging.fetchToken(): Result<FcmToken> =
        try {
            Result.success(FcmToken(token.await()))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(TokenRefreshException("Fetching the FCM token failed", e))
        }

    private class FcmToken(val token: String)

    /** The events the app logged itself, as the analytics logger keeps them. */
    private class InternalEventLog {
        class Event(val type: String, val timestamp: Long)

        /**
         * Holds the lock on the shared event list while copying the matches; both ends of the
         * range are inclusive.
         */
        fun getRecentEvents(from: Long, to: Long): List<Event> =
            synchronized(AnalyticsLogger.events) {
                AnalyticsLogger.events.filter { it.timestamp in from..to }.map { Event(it.name, it.timestamp) }
            }
    }

    /**
     * A new log view is made on each access; it keeps no state of its own.
     */
    private val BaseActivity.internalDao: InternalEventLog
        get() = InternalEventLog()

    private fun reportTokenRefreshError(reporter: ErrorHandler, error: TokenRefreshException) {
        reporter.reportError(null, error)
    }

    /**
     * A VeException from fetching the launcher state goes to the reporter and no dialog opens.
     */
    suspend fun dumpLauncherState() {
        try {
            get<NiagaraLdRepository>().getLauncherState()
            showDialog(debugLog, StatelessLambda(0))
        } catch (e: VeException) {
            errorReporter.reportError(null, e)
        }
    }

    companion object {
        private const val PLAY_STORE = "com.android.vending"

        @JvmStatic
        fun dumpColor(scope: DialogScope, color: Int, label: String?) {
            val colorString = ThemeColors.toHex(color, false)
            // The icon is the colour itself: its RGB and its alpha.
            scope.addSelectableItem(
                color,
                label.orEmpty(),
                colorString,
                IconRef(color and 0xffffff, color ushr 24),
                ViewActionHandler(colorString, 0),
                false,
                0
            )
        }

        @JvmStatic
        fun showResult(scope: DialogScope, dumper: DebugDumper, title: CharSequence, result: Result<CharSequence?>) {
            val error = result.exceptionOrNull()
            if (error == null) {
                val value = result.getOrNull()
                scope.addSelectableItem(
                    Object(),
                    title,
                    value
                        ?: SpannableStringBuilder("null").apply { setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) },
                    null,
                    if (value != null) ViewActionHandler(value.toString(), 0) else null,
                    value != null,
                    0
                )
            } else {
                // The cast needs the failure to be an Exception; the Results built in this class
                // catch Exception, so theirs are.
                val exception = error as Exception
                scope.addActionItem(
                    Object(),
                    title,
                    exception.message?.let {
                        SpannableStringBuilder(it).apply { setSpan(StyleSpan(Typeface.ITALIC), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
                    },
                    null,
                    LauncherAction(3, dumper, exception),
                    0
                )
            }
        }

        /**
         * A row of the analytics sheet (AnalyticsDialogAction): a boxed Result (the identifiers
         * read from the Firebase services) is shown as showResult shows it; a plain value or null
         * as a success holding its text.
         */
        @JvmStatic
        fun addInfoRow(scope: DialogScope, dumper: DebugDumper, title: CharSequence, value: Any?) {
            // Result.map keeps a failure unchanged and turns a success value into text; e.g.
            // Result.success(42) becomes success("42"), while null stays null.
            val result: Result<CharSequence?> = if (value is Result<*>) value.map { it?.toString() } else Result.success(value?.toString())
            showResult(scope, dumper, title, result)
        }

        @JvmStatic
        fun dumpThemeColors(themeManager: WallpaperThemeManager, scope: DialogScope) {
            // Rows are added in a fixed order: the two theme colours, the override only when
            // nonzero, the wallpaper primary, then secondary and tertiary when present. On S and
            // later, the chosen wallpaper colour and the three system accent 500 shades follow.
            val context = scope.context
            scope.addHeader("Theme Colors")
            val palette: ColorPalette = themeManager.themeColorPalette
            dumpColor(scope, palette.primary, "Theme Primary")
            dumpColor(scope, palette.onPrimary, "Theme On Primary")
            val colorOverride = themeManager.themeColorOverride
            if (colorOverride != 0) {
                dumpColor(scope, colorOverride, "Theme Override")
            }
            val wallpaperPalette: WallpaperColorPalette = themeManager.wallpaperPalette
            dumpColor(scope, wallpaperPalette.primary, "WP Primary")
            wallpaperPalette.secondary?.let { dumpColor(scope, it, "WP Secondary") }
            wallpaperPalette.tertiary?.let { dumpColor(scope, it, "WP Tertiary") }
            // The system_accent colour resources exist only from API S.
            if (AppFlags.isAtLeastS) {
                val bestColor = WallpaperColorUtils.findBestColor(context, wallpaperPalette)
                val accent1 = context.getColor(android.R.color.system_accent1_500)
                val accent2 = context.getColor(android.R.color.system_accent2_500)
                val accent3 = context.getColor(android.R.color.system_accent3_500)
                dumpColor(scope, bestColor, "Best Wallpaper Color")
                dumpColor(scope, accent1, "System Accent 1")
                dumpColor(scope, accent2, "System Accent 2")
                dumpColor(scope, accent3, "System Accent 3")
            }
        }
    }
}
