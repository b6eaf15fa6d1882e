/*
 * Runs hidden debug and maintenance commands on the home screen. A typed command name is looked up
 * through CommandInfo, may need confirmation in a dialog, and is then dispatched by the ordinal of
 * its type. The targets include preference toggles, cache and data resets, diagnostic dialogs,
 * purchase flag switches and widget adjustments. Services come from Koin, either as lazily
 * injected fields or through get() inside the branch that needs them, so a branch resolves only
 * what it uses. runCommand calls executeCommand, which checks the client state and confirmation,
 * resets the home controller and calls dispatchCommand; a SecretCommandException from a branch
 * becomes an error dialog.
 */
package app.launcher

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.work.Constraints.Builder as WorkConstraintsBuilder
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.ClientIsOutdatedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.io.File
import java.util.Calendar
import java.util.Objects
import java.util.UUID
import kotlin.system.exitProcess

/**
 * Bound to one HomeActivity, which supplies the context for toasts, string lookups and activity
 * starts, and which is also handed to SecretCommandActions.
 */
class SecretCommandHelper(
    private val homeActivity: HomeActivity,
) : KoinComponent {
    /**
     * Host for the dialogs this helper shows itself; lazy injection resolves it on first use
     * rather than at construction.
     */
    val dialogHost: DialogScope by inject()
    private val modeSwitcher: ModeSwitcher by inject()
    private val diagnosticsExporter: DiagnosticsExporter by inject()
    private val niagarald: NiagaraldClient by inject()
    private val widgetController: WidgetController by inject()
    private val homeController: HomeController by inject()
    /**
     * Holds both the toggled flags and the skip-confirmation key, so both live in the same
     * preferences file.
     */
    val preferences: SharedPreferences by inject()
    private val layoutImporterFactory: LayoutImporterFactory by inject()
    private val purchaseManager: PurchaseManager by inject()
    private val debugFlag: DebugFlag by inject()
    private val launcherState: LauncherState by inject()

    /**
     * Built eagerly with the activity; many branches delegate here and use the dialog host and
     * preferences of actions rather than those of this class.
     */
    private val actions = SecretCommandActions(homeActivity)

    /** The home screen the commands run on, as a context (the command sheet's icons come from it). */
    @JvmField
    val context: Context = homeActivity

    /**
     * Unknown names end in an invalid-command dialog and nothing runs. args is an optional hash
     * sent along with the command.
     */
    suspend fun runCommand(command: String, args: Int?) {
        val commandInfo = CommandInfo.find(command, niagarald)

        if (commandInfo == null) {
            showDialog(dialogHost) { InvalidCommandDialog(command) }
            return
        }
        // A matching hash of command and skip key lets the command run without asking
        executeCommand(commandInfo, args == null || Objects.hash(command, getSkipConfirmationKey()) != args)
    }

    /**
     * The order of steps matters. The outdated-client check runs before any dialog, and
     * confirmation runs before homeController.reset(), so a declined command leaves the home
     * screen untouched. Only SecretCommandException becomes an error dialog; any other exception
     * from a branch propagates to the caller.
     */
    suspend fun executeCommand(
        commandInfo: CommandInfo,
        requireConfirmation: Boolean,
    ) {
        // An outdated client reports ClientIsOutdatedException and stops before any confirmation
        // or dispatch.
        if (launcherState.isClientOutdated) {
            get<ErrorReporter>().report(null, ClientIsOutdatedException())
            return
        }
        if (requireConfirmation && !confirmSecretCommand(commandInfo)) return

        homeController.reset()

        try {
            dispatchCommand(commandInfo)
        } catch (e: SecretCommandException) {
            showDialog(dialogHost) { CommandErrorDialog(e) }
        }
    }

    /**
     * Shows the state after a toggle: true gives a check mark with the enabled string, false a
     * cross with the disabled string. Callers pass the value returned by the toggle.
     */
    fun showToggleToast(sref: Boolean) {
        val string = if (sref) {
            "\u2705 " + homeActivity.getString(R.string.state_enabled)
        } else {
            "\u274c " + homeActivity.getString(R.string.state_disabled)
        }
        Toast.makeText(homeActivity, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs one command with no confirmation. A type that does not allow parameters rejects any
     * parameters up front, while branches that take parameters check the count themselves.
     * Failures meant for the user are thrown as SecretCommandException so that executeCommand can
     * show them.
     */
    suspend fun dispatchCommand(commandInfo: CommandInfo) {
        val type = commandInfo.type
        val params = commandInfo.params
        if (!type.allowsParams && params.isNotEmpty()) {
            throw SecretCommandException("Parameters not allowed")
        }
        // Branches follow the declaration order of the command types
        when (type.ordinal) {
            // toggleBoolean gets the preferences, the key and a default of false, and its return
            // value feeds the toast.
            0 -> showToggleToast(toggleBoolean(preferences, "KEY_TOOLBAR", false))
            1 -> actions.startCheck()
            2 -> DebugDumper(homeActivity).dumpDomainVerification()
            3 -> {
                showToggleToast(purchaseManager.toggleTestPurchase())
                // The refresh runs after the toggle, so it sees the new test-purchase state.
                purchaseManager.refreshPurchases()
            }
            4 -> get<NotificationDebugTools>().postTestNotifications(get<NotificationSource>())
            5 -> get<SyncService>().syncNow()
            6 -> actions.resetTips()
            7 -> actions.resetHints()
            8 -> actions.clearIconCache()
            9 -> {
                // Needs exactly one parameter. The characters and icon type 3 are written through
                // one editor, so both land in the same apply().
                if (params.size != 1) {
                    throw SecretCommandException("Command requires exactly 1 parameter")
                }
                val characters = params.first()
                val editor = preferences.edit()
                editor.putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", characters)
                editor.putInt("dralalio.launcher.key.FAB_ICON_TYPE", 3)
                editor.apply()
            }
            10 -> actions.reloadApps()
            // Loads apps for the work profile; the fourth argument is passed as null.
            11 -> ProfileAppLoader.load(
                get<UserProfileManager>(),
                get<AppRepository>(),
                get<ErrorReporter>(),
                null,
                ProfileType.WORK,
            )
            12 -> actions.rebuildSearchIndex()
            13 -> get<CacheManager>().clearCaches(true)
            // Schedules a one-time usage report upload. The constraints come from an empty
            // builder, so the work has no extra requirements.
            14 -> enqueueWork(
                get<WorkScheduler>(),
                WorkType.USAGE_REPORT_UPLOAD_ONE_TIME,
                WorkConstraintsBuilder().build(),
            )
            15 -> {
                // The toggle runs on the IO dispatcher. The 500 ms delay gives the toast time to
                // appear before exitProcess(0) ends the process.
                val enabled = withContext(Dispatchers.IO) { purchaseManager.toggleLocalPro() }
                showToggleToast(enabled)
                delay(500L)
                exitProcess(0)
            }
            16 -> {
                val toggled: Boolean? = withContext(Dispatchers.IO) { purchaseManager.togglePurchaseFlags() }
                // A null result from togglePurchaseFlags becomes an error dialog instead of a
                // toast, and the process keeps running.
                if (toggled == null) {
                    throw SecretCommandException("Error while toggling purchase flags")
                }
                showToggleToast(toggled)
                delay(500L)
                exitProcess(0)
            }
            17 -> {
                // Follows the same pattern as the other purchase toggles, but waits 1000 ms before
                // exiting.
                val enabled = withContext(Dispatchers.IO) { purchaseManager.toggleLifetimeFlag() }
                showToggleToast(enabled)
                delay(1000L)
                exitProcess(0)
            }
            18 -> showToggleToast(toggleBoolean(preferences, "dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false))
            19 -> actions.resetWidgets()
            20 -> {
                get<AlarmClockTracker>()
                throw IllegalStateException("Check failed.")
            }
            21 -> {
                get<AlarmClockTracker>()
                throw IllegalStateException("Check failed.")
            }
            22 -> {
                val exporter = get<DataExporter>()
                // The export is launched in the application scope, so it keeps running after
                // dispatchCommand returns.
                get<ApplicationScope>().launch { exporter.export(this@SecretCommandHelper) }
            }
            23 -> {
                val intent = Intent(homeActivity, NoThemesActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts the screen in a fresh task and clears
                // any existing task for it. Custom slide animations are passed as options.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.sourceBounds = null
                val options = ActivityOptions.makeCustomAnimation(
                    homeActivity,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top,
                )
                // A failed start shows a generic error toast instead of propagating the exception.
                try {
                    homeActivity.startActivity(intent, options.toBundle())
                } catch (e: Exception) {
                    Toast.makeText(homeActivity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                }
            }
            24 -> {
                val preview = get<ThemePreview>()
                preview.controller.reset()
                val color = preview.themeProvider.currentTheme().backgroundColor
                // 255 * 0.75 = 191.25, which toInt truncates to 191 (0xBF). The mask keeps the RGB
                // of the background and the shift places 191 in the alpha byte, so 0xFF112233
                // becomes 0xBF112233.
                val alpha = (255 * 0.75f).toInt()
                val translucentColor = color and 0xffffff or (alpha.coerceIn(0, 255) shl 24)
                val state = ColorPreviewState()
                val content = SheetContent { ColorPreviewSheet(state, preview, translucentColor) }
                showSheet(preview.dialogHost, content)
            }
            25 -> {
                actions.restoreBackup()
                // always ends in a NullPointerException
                throw NullPointerException()
            }
            // Clearing data goes through a confirmation dialog owned by actions rather than
            // running directly.
            26 -> showDialog(actions.dialogHost) { ClearDataDialog(actions) }
            27 -> throw SecretCommandException(
                "Override this command with your debug action in the SecretCommandHelper"
            )
            28 -> {
                val inspector = ShortcutInspector(get<ShortcutRepository>(), dialogHost)
                // The command suspends until the entries are loaded, so the dialog always gets
                // the full list.
                val entries: List<*> = inspector.loadEntries()
                inspector.dialogHost.push { ShortcutListDialog(entries) }
            }
            29 -> {
                // Widgets are rebound only when AndroidVersion.isAboveO holds; otherwise a toast
                // explains that the command is unavailable.
                if (AndroidVersion.isAboveO) {
                    get<WidgetManager>().rebindAll()
                } else {
                    Toast.makeText(
                        homeActivity,
                        "Not available on Android O (API version 26) and below",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            // Like the export, the rebuild runs in the application scope, detached from this call.
            30 -> get<ApplicationScope>().launch { rebuildDatabase(this@SecretCommandHelper) }
            31 -> {
                val notificationLog = get<NotificationDebugTools>().notificationLog
                val logContext = notificationLog.context
                val config = notificationLog.config
                val listener = NotificationListener.current()
                // The dump needs a running notification listener. When
                // NotificationListener.current() is null, no dump is built and a generic error
                // toast is shown.
                val dump = if (listener != null) {
                    NotificationLogDump(config.history, listener)
                } else {
                    null
                }
                if (dump == null) {
                    // The toast and the dialog title use the context of the notification log, not
                    // homeActivity.
                    Toast.makeText(logContext, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                } else {
                    val title = logContext.getText(R.string.dialog_notif_log_title)
                    val text = dump.text
                    showDialog(notificationLog.dialogHost) { TextDialog(title, text) }
                }
            }
            32 -> showDialog(actions.dialogHost) { ResetLayoutDialog(actions) }
            33 -> {
                // The version is checked before actions is called, so older versions get an error
                // dialog instead.
                if (!AndroidVersion.isAtLeastR) {
                    throw SecretCommandException("This command is only available on Android 11 and above")
                }
                actions.showPackageVisibility()
            }
            34 -> {
                val listener = NotificationListener.current()
                // With no listener, mediaState is null and toString() gives the text "null", so
                // the dialog still opens.
                val mediaState = listener?.mediaSessionTracker
                val text = mediaState.toString()
                showDialog(actions.dialogHost) { TextDialog("Media Debug Data", text) }
            }
            35 -> actions.showDeviceInfo()
            36 -> actions.exportLogs()
            37 -> get<ShortcutCache>().clear()
            38 -> layoutImporterFactory.create().import(homeController, get<LayoutSource>())
            39 -> modeSwitcher.switchTo(2)
            40 -> modeSwitcher.switchTo(1)
            41 -> modeSwitcher.switchTo(3)
            42 -> actions.resetPermissions()
            43 -> actions.resetWallpaper()
            44 -> get<IntroManager>().show(true)
            // Starts the batched notifications screen with no options bundle.
            45 -> homeActivity.startActivity(
                Intent(homeActivity, BatchedNotificationsActivity::class.java),
                null,
            )
            46 -> showDialog(actions.dialogHost) { ResetSettingsDialog(actions) }
            47 -> actions.clearNotifications()
            48 -> checkSetup(get<SetupManager>(), true, false)
            49 -> {
                val group = homeActivity.rootLayout
                val haptics = get<HapticsHelper>()
                // A non-null isSupported() is used as is. Otherwise detection runs on the root
                // layout, and takeIf turns a false result into null. Example: isSupported() null
                // and detectSupport false give supported null, which selects the unknown message.
                val supported = haptics.isSupported() ?: haptics.detectSupport(group).takeIf { it }
                val message = when (supported) {
                    true -> R.string.haptics_supported_yes
                    false -> R.string.haptics_supported_no
                    null -> R.string.haptics_supported_unknown
                }
                showDialog(actions.dialogHost) { MessageDialog(message) }
            }
            50 -> {
                val haptics = get<HapticsHelper>()
                val host = dialogHost
                val vibrator = haptics.vibrator
                // Without a vibrator an explanatory dialog is shown; otherwise the test dialog is
                // pushed onto the host directly, not through showDialog.
                if (vibrator == null) {
                    showDialog(host) { NoVibratorDialog() }
                } else {
                    host.push { VibrationTestDialog(vibrator) }
                }
            }
            51 -> get<OnboardingEntryPoint>().setOnboardingFlag(false, 16384L)
            52 -> get<OnboardingEntryPoint>().setOnboardingFlag(false, 64L)
            53 -> get<ThemeSync>().sync(false)
            54 -> get<SettingsStore>().fetch(true)
            55 -> homeActivity.restartUi()
            56 -> actions.resetSearchProviders()
            57 -> {
                // The app version is fixed text; the migration value is the int stored under
                // VERSION_NAME, and 0 when it is unset.
                val text = "App Version: 1614\nMigration Version: " +
                    actions.preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0)
                showDialog(actions.dialogHost) { TextDialog("Migration Progress", text) }
            }
            58 -> {
                // All three voting keys are removed in one editor, so they disappear together on
                // apply().
                val editor = preferences.edit()
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_VOTES")
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE")
                editor.remove("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")
                editor.apply()
            }
            59 -> {
                val setup = get<SetupManager>()
                actions.dialogHost.push { SetupStatusDialog(setup) }
            }
            60 -> get<ApplicationScope>().launch { reindexApps(this@SecretCommandHelper) }
            61 -> Analytics.logEvent("debug_event")
            62 -> {
                val title = actions.context.getText(R.string.dialog_get_niagarald_uuid)
                val registration = get<NiagaraldClient>().currentRegistration()
                // Shows "none" when there is no registration or it has no UUID.
                val id = registration?.uuid?.toString() ?: "none"
                showDialog(actions.dialogHost) { TextDialog(title, id) }
            }
            63 -> diagnosticsExporter.export(dialogHost)
            64 -> {
                // The install source is read on the IO dispatcher. Store installs are refused
                // before the preference is touched.
                val fromPlayStore = withContext(Dispatchers.IO) { InstallSource.isPlayStore(homeActivity) }
                if (fromPlayStore) {
                    throw SecretCommandException(
                        homeActivity.getString(R.string.command_not_allowed_from_google_play_versions)
                    )
                }
                showToggleToast(toggleBoolean(preferences, "dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
                // Purchases are refreshed after the switch, so they are evaluated with the new
                // preference.
                purchaseManager.refreshPurchases()
            }
            65 -> {
                val manager = purchaseManager
                // Consume (and restore below) run in the purchase manager's own scope, so the
                // command returns before they finish.
                manager.scope.launch { manager.consumePurchases() }
            }
            66 -> {
                val manager = purchaseManager
                manager.scope.launch { manager.restorePurchases() }
            }
            67 -> actions.resetFolders()
            68 -> niagarald.refresh(false)
            69 -> actions.resetDock()
            70 -> {
                // The file is read whole. Any read failure, such as a missing file, is reported
                // and the command returns without a dialog.
                val file = File(actions.context.filesDir, "niagarald_data")
                val token = try {
                    file.readText()
                } catch (e: Exception) {
                    actions.errorReporter.report(null, e)
                    return
                }
                showDialog(actions.dialogHost) { TextDialog("Token", token) }
            }
            71 -> get<IconPackCache>().rebuild(false)
            72 -> PermissionPrompt(homeActivity, get<PermissionChecker>(), get<ErrorReporter>())
            73 -> {
                val state = get<LauncherState>()
                // suppress is the negation of the stored flag. With no write in between, the
                // inequality below holds, so each run flips the flag, writes it and notifies
                // listeners.
                val suppress = !state.preferences.getBoolean(
                    "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT",
                    false,
                )
                val statePreferences = state.preferences
                if (suppress != statePreferences.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)) {
                    writeBoolean(statePreferences, "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", suppress)
                    val listeners = state.listeners.items
                    // Listeners are called in reverse order, each with the state's change key and
                    // current value.
                    for (index in listeners.size - 1 downTo 0) {
                        listeners[index].onChanged(state.changeKey, state.currentValue())
                    }
                }
            }
            74 -> {
                val size = params.size
                if (size !in 1..2) {
                    throw SecretCommandException("Command requires 1 or 2 parameters")
                }
                // A second parameter equal to "l" sets bit 0x40 on every widget's flags; any other
                // or missing second parameter clears that bit. Example: ["3","l"] gives width 3
                // with the bit set, and ["3"] gives width 3 with it cleared.
                val setFlag = params.size == 2 && params[1] == "l"
                // A non-numeric width throws before any widget is changed.
                val width = params[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget width")
                val widgetManager = get<WidgetManager>()
                for (widget in widgetController.widgetState.widgets) {
                    val flags = if (setFlag) widget.flags or 0x40 else widget.flags and 0x40.inv()
                    updateWidget(widgetManager, widget, flags, width)
                }
            }
            75 -> {
                if (params.size != 2) {
                    throw SecretCommandException("Command requires exactly 2 parameters")
                }
                // Both numbers are parsed before anything is written, so a bad height leaves the
                // top padding unchanged. Flags are passed as null to updateWidget.
                val topPadding = params[0].toIntOrNull()
                    ?: throw SecretCommandException("Invalid top padding")
                val height = params[1].toIntOrNull()
                    ?: throw SecretCommandException("Invalid widget height")
                val layoutSettings = get<WidgetLayoutSettings>()
                val widgetManager = get<WidgetManager>()
                layoutSettings.setTopPadding(topPadding)
                val widgets = widgetController.widgetState.widgets
                widgetManager.updateAll(widgets) { widget ->
                    updateWidget(widgetManager, widget, null, height)
                }
            }
            76 -> {
                val deps = get<OnboardingDependencies>()
                OnboardingFlow(deps.context, deps.dialogHost, deps.preferences, deps.errorReporter, deps.scope)
            }
            77 -> {
                val flag = debugFlag
                // Flips the flag in place, then notifies its listeners from last to first with no
                // arguments.
                flag.enabled = !flag.enabled
                val listeners = flag.listeners.items
                for (index in listeners.size - 1 downTo 0) {
                    listeners[index].onChanged()
                }
            }
            // Passes this helper to the list dialog.
            78 -> showDialog(dialogHost) { SecretCommandListDialog(this@SecretCommandHelper) }
            79 -> {
                val controller = widgetController
                // Reloading runs in the widget controller's own scope and is not awaited.
                controller.scope.launch { controller.reloadWidgets() }
            }
            // The two false arguments are passed to toggleBooleanSetting as given; its return
            // value feeds the toast.
            80 -> showToggleToast(
                toggleBooleanSetting(
                    get<LockScreenSettings>().preferences,
                    "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND",
                    false,
                    false,
                )
            )
            81 -> homeController.setEditMode(false)
            // The toast shows the negation of the returned value. Example: when the toggle returns
            // true, the toast shows the cross and the disabled string.
            82 -> showToggleToast(!toggleBoolean(preferences, "dralalio.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false))
            83 -> get<LayoutBackup>().restore(homeController, false)
            84 -> {
                // The loaded hidden apps are handed straight to the app list updater.
                val items = get<HiddenAppsStore>().load()
                get<AppListUpdater>().apply(items)
            }
            85 -> get<ApplicationScope>().launch { resetAppUsage(this@SecretCommandHelper) }
            86 -> {
                // The home holds its pages as the rows of one list: the page at 4 is its fifth row.
                val pager = homeActivity.homeListController.recyclerView
                val page = 4
                // Scrolls only when the adapter has more than four items. A null adapter counts as
                // 0 and skips the scroll.
                if ((pager.adapter?.itemCount ?: 0) > page) pager.smoothScrollToPosition(page)
            }
            87 -> showToggleToast(toggleBoolean(preferences, "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false))
            88 -> {
                // Only a value of exactly true closes the game; false or null lets it start.
                if (get<SettingsStore>().getBoolean("disallow_arcade_game_secret_cmd") == true) {
                    Toast.makeText(homeActivity, R.string.arcade_closed, Toast.LENGTH_LONG).show()
                    return
                }
                val deps = get<ArcadeDependencies>()
                ArcadeGame(
                    homeActivity,
                    deps.preferences,
                    deps.dialogHost,
                    deps.haptics,
                    deps.analytics,
                    deps.errorReporter,
                    deps.scope,
                    deps.remoteConfig,
                )
            }
            89 -> {
                // The version check throws a localized error before the shape controller is
                // resolved.
                if (!AndroidVersion.isAboveO) {
                    val string = homeActivity.getString(R.string.error_icon_shape_cmd_android_version_too_low)
                    throw SecretCommandException(string)
                }
                val shapes = get<IconShapeController>()
                shapes.dialogHost.push { IconShapeDialog(shapes) }
            }
            90 -> {
                // Without opt-in a toast is shown and the command returns, instead of showing an
                // error dialog.
                if (!get<WellbeingSettings>().isOptedIn()) {
                    Toast.makeText(
                        homeActivity,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                val repository = get<WellbeingRepository>()
                // Every usage entry is replaced by its reset() result; true is passed through to
                // update.
                val resetEntry: (UsageEntry) -> UsageEntry = { it.reset() }
                repository.usageStore.update(true) { entries -> entries.map(resetEntry) }
            }
            91 -> {
                if (!get<WellbeingSettings>().isOptedIn()) {
                    Toast.makeText(
                        homeActivity,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                // Recalculation also needs usage-event support and usage access. Lacking either,
                // the command does nothing further.
                if (AndroidVersion.supportsUsageEvents && get<PermissionChecker>().hasUsageAccess()) {
                    get<WellbeingRepository>().recalculate()
                }
            }
            92 -> get<CalendarSync>().sync()
            93 -> showToggleToast(toggleBoolean(preferences, "dralalio.launcher.key.SHIFT_WALLPAPER", false))
            94 -> actions.resetNotificationBadges()
            95 -> {
                val usage = get<UsageTracker>()
                // now is read before startOfDay moves the calendar, so the cleared range runs from
                // the start of the day, as startOfDay sets it, up to the current moment.
                val calendar = Calendar.getInstance()
                val now = calendar.timeInMillis
                startOfDay(calendar)
                val start = calendar.timeInMillis
                usage.clearRange(TimeRange(start, now))
            }
            96 -> get<UsageTracker>().clearAll()
            97 -> {
                if (!get<UserProfileManager>().hasWorkProfile()) {
                    throw SecretCommandException("You need to have a work profile to use this command")
                }
                // Unlike the other toggles, this key defaults to true.
                showToggleToast(toggleBoolean(preferences, "dralalio.launcher.key.SHOW_WORK_SECTION", true))
            }
            // Parameters are joined with dots to rebuild the command name; for example, ["a","b"]
            // gives "a.b".
            98 -> createShortcut(params.joinToString("."))
            99 -> {
                // Parameters are joined the same way; no parameters give an empty string and the
                // error below.
                val command = params.joinToString(".")
                if (command.isEmpty()) {
                    throw SecretCommandException("You need to provide a command to share", null)
                }
                // The shared name is checked with the same lookup runCommand uses, so only
                // commands that can run are shared.
                if (CommandInfo.find(command, niagarald) == null) {
                    throw SecretCommandException("The command \"$command\" which you want to share is invalid", null)
                }
                // The link is a fixed prefix plus "c/" and the command, and the chooser title is
                // the command with a leading slash.
                val link = "https://links.example/" + ("c/" + command)
                val title = "/" + command
                // A plain-text SEND intent goes through a chooser, so the user picks the target
                // app.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TITLE", title)
                intent.putExtra("android.intent.extra.TEXT", link)
                homeActivity.startActivity(Intent.createChooser(intent, title), null)
            }
            100 -> get<ThemeReportGenerator>().showSwitcher()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns the stored key. On first use it creates a random UUID and stores it. apply() writes
     * asynchronously, but later reads through the same SharedPreferences already see the new
     * value.
     */
    fun getSkipConfirmationKey(): String {
        var key = preferences.getString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", null)
        if (key == null) {
            key = UUID.randomUUID().toString()
            val editor = preferences.edit()
            editor.putString("dralalio.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY", key)
            editor.apply()
        }
        return key
    }

    /**
     * Suspends until the dialog reports a result.
     */
    suspend fun confirmSecretCommand(
        commandInfo: CommandInfo,
    ): Boolean {
        val result: ConfirmationResult = awaitDialogResult<ConfirmationResult>(dialogHost) { onResult ->
            ConfirmSecretCommandDialog(commandInfo, this@SecretCommandHelper, onResult)
        }
        // Ordinal 0 confirms and runs the command. 1 opens the help article and cancels. 2
        // cancels.
        return when (result.ordinal) {
            0 -> true
            1 -> {
                FileEventQueue.openUrl(
                    homeActivity,
                    "https://help.example/article/74-secret-commands",
                )
                false
            }
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Empty or unknown commands get a SecretCommandException with a specific message, which
     * executeCommand shows as an error dialog.
     */
    suspend fun createShortcut(command: String) {
        val error = when {
            command.isEmpty() -> SecretCommandException("You need to provide a command to create a shortcut for", null)

            CommandInfo.find(command, niagarald) == null -> SecretCommandException(
                "The command \"$command\" for which you want to create a shortcut is invalid",
                null,
            )

            else -> null
        }

        if (error != null) {
            throw error
        }
        // Pinned command shortcuts are never created; valid commands fail this requirement
        throw IllegalArgumentException("Failed requirement.")
    }

    companion object
}
