package dralalio.launcher.shortcut

import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.launcher.ActionDispatcher3
import app.launcher.BaseActivity
import app.launcher.DefaultShortcutRepository
import app.launcher.DialogScope
import app.launcher.IconStyleSource
import app.launcher.ItemPlacer
import app.launcher.ItemsArranger
import app.launcher.PackageUser
import app.launcher.ThemedContext
import app.launcher.pinShortcut
import app.launcher.LauncherRepository
import app.launcher.LauncherTaskLambda2
import app.launcher.PinnedShortcut
import app.launcher.ReportSink
import app.launcher.UserProfiles
import app.launcher.UserProfilesImpl
import dralalio.launcher.R
import common.ValuePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * The screen that answers an app's request to pin a shortcut or a widget to the launcher
 * (LauncherApps.PinItemRequest): a sheet names the item; "add" accepts the request and adds the
 * item, anything else declines it.
 */
class AddItemActivity : BaseActivity() {
    /** The request this screen answers; null when the intent carries none. */
    @JvmField
    var pinItemRequest: LauncherApps.PinItemRequest? = null

    val pinRequest: LauncherApps.PinItemRequest?
        get() = pinItemRequest

    /** The device's user profiles (a pinned shortcut names its user by serial number). */
    @JvmField
    val userProfiles: Lazy<UserProfiles> = lazy(LazyThreadSafetyMode.NONE) { UserProfilesImpl(this) }

    /** The current icon style, in which a pinned shortcut's icon is drawn. */
    @JvmField
    val iconStyleSource: Lazy<IconStyleSource> = inject()

    /** Where accepted shortcuts wait to be placed on home. */
    val launcherRepository: Lazy<LauncherRepository> = inject()

    /** Resolves this screen's request into an item and stores accepted shortcuts. */
    val shortcutRepository: Lazy<DefaultShortcutRepository> = lazy(LazyThreadSafetyMode.NONE) {
        DefaultShortcutRepository(this, launcherRepository.value)
    }

    /** Shows the item in the previews. */
    val itemPlacer: Lazy<ItemPlacer> = lazy(LazyThreadSafetyMode.NONE) { ItemPlacer(this) }

    /** The previews of the item: as placed on home, and as a saved shortcut. */
    class Binding(@JvmField val itemPreview: FrameLayout, @JvmField val shortcutPreview: FrameLayout)

    val binding: Binding by lazy(LazyThreadSafetyMode.NONE) { Binding(FrameLayout(this), FrameLayout(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        val request = getSystemService(LauncherApps::class.java)?.getPinItemRequest(intent)
        if (request == null || !request.isValid) {
            finish()
            return
        }
        pinItemRequest = request
        // Made anew (turned) while its widget is added: Add was answered, the add goes on and closes this screen.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (lastCustomNonConfigurationInstance as? Array<AddItemActivity>)?.let { screen = it.also { it[0] = this }; adding = true; return }
        // Also when recreated (a turn): the sheet shown is taken off the view model, and the old one goes with the old screen.
        (getViewModel() as ReportSink).post(ActionDispatcher3(1, this))
    }

    /** A widget is being added (its bind permission may be asked): the screen stays until that ends. */
    @JvmField
    var adding = false

    /** The screen the add closes: this one, or the one made anew meanwhile (handed on while adding). */
    private var screen = arrayOf(this)

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = if (adding) screen else null

    /** Accepts the request and adds the item; false when the item could not be added. */
    fun acceptRequest(): Boolean {
        val request = pinItemRequest ?: return false
        if (!request.isValid) return false
        return when (request.requestType) {
            LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                val info = request.shortcutInfo ?: return false
                // The pin path (ItemsArranger.pinShortcut): waits until home's dark mode is known
                // (the arranger works it out at once), then accepts; a refused accept throws.
                try {
                    kotlinx.coroutines.runBlocking {
                        ItemsArranger(ThemedContext(this@AddItemActivity, 0)).pinShortcut(request, info, PackageUser(info.`package`, info.userHandle))
                    }
                } catch (e: UserCanceledShortcutCreationException) {
                    return false
                }
                launcherRepository.value.pendingShortcuts.add(pinnedShortcut(info))
                true
            }
            LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                val provider = request.getAppWidgetProviderInfo(this) ?: return false
                // The home widget binder binds it (asking for the bind permission where it is not
                // given yet); the request is accepted with the bound id, then the widget is stored
                // and shown on home. A refusal releases the id. The screen stays until then.
                val binder = org.koin.core.context.GlobalContext.get().get<app.launcher.WidgetBinder>()
                adding = true
                MainScope().launch {
                    try {
                        val widgetId = binder.bindWidget(provider, null)
                        val extras = Bundle()
                        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        if (request.accept(extras)) {
                            binder.loadWidget(widgetId, provider, false)
                            binder.showOnHome()
                        } else {
                            binder.deleteWidgetId(widgetId)
                        }
                    } catch (e: dralalio.launcher.widget.WidgetCreationException) {
                        // a refused bind (a user cancel) or a failed one: nothing is added
                    } finally {
                        screen[0].finish()
                    }
                }
                true
            }
            else -> false
        }
    }

    /** The shortcut as home keeps it: its icon at this screen's density, its user by serial number. */
    fun pinnedShortcut(info: ShortcutInfo): PinnedShortcut {
        val icon = getSystemService(LauncherApps::class.java)?.getShortcutIconDrawable(info, resources.displayMetrics.densityDpi)
        val serial = (getSystemService(USER_SERVICE) as android.os.UserManager).getSerialNumberForUser(info.userHandle)
        return PinnedShortcut(info.`package`, info.id, (info.shortLabel ?: info.id).toString(), serial, icon)
    }

    companion object {
        /** Fills the sheet: the item's name, "add" (accepts) and cancel. */
        @JvmStatic
        fun setUpDialog(activity: AddItemActivity, scope: DialogScope) {
            val request = activity.pinItemRequest ?: return
            val label: CharSequence? = when (request.requestType) {
                LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> request.shortcutInfo?.shortLabel
                else -> request.getAppWidgetProviderInfo(activity)?.loadLabel(activity.packageManager)
            }
            scope.setTitle(label ?: "")
            // The item's preview heads the sheet, made off the main thread: the shortcut's icon in
            // the current icon style (LauncherTaskLambda2 0), the widget's preview (1).
            val shortcut = request.shortcutInfo?.let(activity::pinnedShortcut)
            val preview = if (shortcut != null) LauncherTaskLambda2(activity, shortcut, null, 0) else LauncherTaskLambda2(activity, request.getAppWidgetProviderInfo(activity), null, 1)
            val loader: suspend (Any?) -> Any? = { withContext(Dispatchers.IO, preview as suspend CoroutineScope.() -> Any?).let { (it as? ValuePair)?.first ?: it } }
            scope.setHeader(false, true, loader)
            val add: (Any?, Any?) -> Unit = { _, _ ->
                activity.acceptRequest()
                if (!activity.adding) activity.finish()
            }
            val cancel: (Any?, Any?) -> Unit = { _, _ -> activity.finish() }
            val dismissed: () -> Unit = { if (!activity.isFinishing && !activity.adding) activity.finish() }
            scope.addPositiveButton(activity.getText(R.string.app_options_add_to_home_screen), null, add)
            scope.addNegativeButton(activity.getText(R.string.button_cancel), cancel)
            scope.setOnDismiss(dismissed)
        }

        /** The live preview the requesting app sent along with a widget request, if any. */
        @JvmStatic
        fun getPreviewRemoteViews(activity: AddItemActivity, request: LauncherApps.PinItemRequest?): RemoteViews? {
            @Suppress("DEPRECATION")
            return request?.extras?.getParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW)
        }
    }
}
