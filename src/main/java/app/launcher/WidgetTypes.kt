package app.launcher

import android.app.ActivityOptions
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.UserHandle
import android.util.LruCache
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A span of sizes in pixels, from [min] to [max] in steps of [step]. */
class SizeRange(@JvmField val min: Int, @JvmField val max: Int, @JvmField val step: Int)

/**
 * The size a placed widget may take: its smallest height and width and the range of heights
 * (SystemCompat.computeResizeBounds computes it from the provider info).
 */
typealias WidgetSize = WidgetSizeSpec

/** Keeps the sizes of the most recently measured widgets, by widget id. */
class WidgetSizeCache(maxSize: Int) : LruCache<Int, WidgetSize>(maxSize)

/** A widget provider as stored with a placed widget: its component and its user. */
data class ProviderRef(@JvmField val component: ComponentName, @JvmField val user: UserHandle) {
    constructor(info: AppWidgetProviderInfo) : this(info.provider, info.profile)
}

/** One row of the workspace: the providers of its widgets and whether it sits in a popup. */
class WorkspaceRow(@JvmField val providers: MutableList<ProviderRef>, @JvmField val isPopup: Boolean)

/** The widget rows to place. */
class PlacementRow(@JvmField val rows: List<WorkspaceRow>)

/** Watches the widgets being placed. */
interface WidgetObserver

/** Told what happens to a shown widget. */
interface WidgetCallback {
    /** Told that item was chosen; enabled tells whether it is turned on. */
    fun invoke(item: WidgetItem, enabled: Boolean)
}

/** Lets the caller of a widget creation confirm it before the widget is stored. */
interface WidgetCreationCallback {
    suspend fun confirmCreation(): Boolean
}

/** Runs the launcher's background tasks. */
interface TaskManager

/** The quick search settings that a widget host reads. */
interface QuickSearch

object LaunchOptions {
    /** The options an activity is started with: scaled up from the view when one is given. */
    @JvmStatic
    fun create(context: Context, view: View?): Bundle? =
        if (view != null) {
            ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()
        } else {
            ActivityOptions.makeBasic().toBundle()
        }
}

/** The size of the dimension resource in whole pixels. */
fun Context.getDimensionPixels(resId: Int): Int = DimenCompat.getDimensionPixels(this, resId)

/** The sizes a widget of this provider may take, on the home screen or in the popup. */
fun AppWidgetProviderInfo.createWidgetSizes(context: Context, isPopup: Boolean): WidgetSize =
    SystemCompat.computeResizeBounds(this, context, isPopup)

/** Whether a new widget of the provider is configured first (SystemCompat.needsConfiguration). */
fun isConfigurable(info: AppWidgetProviderInfo): Boolean = SystemCompat.needsConfiguration(info)

/**
 * Widget providers that are configured through [CONFIGURE_ACTIVITY] instead of through the widget
 * host. None is listed, so every
 * provider is configured through the host.
 */
object ProviderKind {
    @JvmField val LEGACY: ComponentName? = null
    @JvmField val SYSTEM_CONFIGURABLE: ComponentName? = null
    @JvmField val CONFIGURE_ACTIVITY: ComponentName? = null
}

/** A view that shows a placed widget. */
interface WidgetViewHolder {
    val view: View

    /** Shows the widget; [callback] hears what the user does with it. */
    fun bind(widget: WidgetItem, callback: WidgetCallback)

    /** Told once the view is visible. */
    fun onRevealed()
}

/**
 * Runs [block] on the store off the main thread and returns its result. [taskId] is the number
 * the caller gives its task; every task runs alike.
 */
suspend fun <T> AppContext.execute(taskId: Int, block: AppContext.() -> T): T =
    withContext(Dispatchers.IO) { block() }

/** Loads a placed widget again in the background: its provider info is looked up anew and its row reloaded. */
class ReloadWidgetBlock(private val binder: WidgetBinder, private val widget: WidgetItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = binder.appWidgetManager?.getAppWidgetInfo(widget.widgetId)
            ?: binder.findProvider(widget.providerRef) ?: return
        binder.loadWidget(widget.widgetId, info, widget.isPopup)
    }
}

/**
 * An event for the listeners of WidgetBinder's event bus; [kind] selects it: 6 tells each
 * listener (a holder of state built on the widget host) that the host was reset.
 */
class ImportantLog(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        when (kind) {
            6 -> (listener as Flushable).resetHost()
        }
    }
}
