package app.launcher

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteQuery
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope

/** A screen whose system-window box is padded by the window insets and its top padding setting. */
interface InsetsHolder {
    val root: View
    val config: Any?
}

/** Holds the scope that the launcher's jobs run in. */
interface LauncherHolder {
    val job: CoroutineScope
}

/** The membership screen: its bottom guideline follows the gesture area. */
interface MembershipScreen {
    val guidelineBottom: View

    /** The purchase activity the screen is shown in (PurchaseFlowStarter launches the flow there). */
    val activity: dralalio.launcher.purchase.ui.PurchaseProActivity

    /** Starts the store's purchase flow. */
    val purchaseManager: PurchaseFlowLauncher

    /** Whether the discover-features button shows (ExpiryDateUpdater: not for members of over a day). */
    var discoverFeaturesVisible: Boolean

    /** The member-since date as shown, or null when no purchase date is known. */
    var memberSinceText: String?

    /** The time of the oldest known purchase (milliseconds since the epoch), or null when none is known. */
    suspend fun findEarliestPurchaseTime(): Long?
}

/** The search screen, with the state that holds its query. */
interface SearchFragment {
    val context: Context
    val state: Any?
}

/** Records the database queries run. */
interface QueryLogger {
    fun log(query: QueryWrapper)
}

/** A database query as the query log shows it: its SQL. */
class QueryWrapper(@JvmField val query: SQLiteQuery) {
    override fun toString(): String = query.toString()
}

object TextMatcher {
    /** Whether typed text matches a stored value, leading and trailing blanks aside. */
    @JvmStatic
    fun matches(text: String, value: String): Boolean = text.trim() == value.trim()
}

object ActivityStarter {
    /** Starts the activity, scaled up from the view; a missing activity is logged. */
    @JvmStatic
    fun start(intent: Intent, context: Context, view: View) {
        val options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()
        try {
            context.startActivity(intent, options)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.logError(e)
        }
    }
}

/** The window insets a listener is given, read by inset type. */
class WindowInsetsHolder(@JvmField val insets: WindowInsetsCompat) {
    @JvmField val insetsSource = Source(insets)

    class Source(private val insets: WindowInsetsCompat) {
        fun getInsets(type: Int): Insets = insets.getInsets(type)

        /** The insets of the type whether or not its bars show now. */
        fun getStableInsets(type: Int): Insets = insets.getInsetsIgnoringVisibility(type)
    }
}
