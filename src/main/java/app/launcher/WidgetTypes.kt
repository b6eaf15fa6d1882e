package app.launcher

import android.app.ActivityOptions
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.UserHandle
import android.util.LruCache
import android.view.View

/** A span of sizes in pixels, from [min] to [max] in steps of [step]. */
class SizeRange(@JvmField val min: Int, @JvmField val max: Int, @JvmField val step: Int)

/** The size a placed widget may take: its smallest height and width and the range of heights. */
class WidgetSize(@JvmField val minHeight: Int, @JvmField val minWidth: Int, @JvmField val heightRange: SizeRange)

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
