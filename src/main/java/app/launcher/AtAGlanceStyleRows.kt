package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.StylePreviewHelper
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerUnreachableException
import java.time.LocalDateTime

// The rows of the at-a-glance styles list: a listed style still loading (SuggestionItem), a
// loaded style's preview (StyleItem) or the error that stopped it loading (ErrorItem).

/** The styles the styles screen lists, in the order shown. */
typealias SuggestionList = List<AtAGlanceTextStyle>

/** What the rows' previews are drawn with. */
typealias PreviewFontRequest = StylePreviewHelper

/** A listed style that failed to load: the error that stopped it. */
typealias ErrorItem = ErrorPayload

/** A listed style once loaded: the style ([info]) and the state its preview is bound with. */
data class StyleItem(@JvmField val info: AtAGlanceTextStyle, @JvmField val style: BindingContext) : ListItem

/** The card style that the styles screen's previews are drawn in, as the container hands it out. */
interface CardStyleProvider

/** The texts that the styles screen's previews show, as the container hands them out. */
interface TextSource

/** A row whose style is still loading: a progress spinner in its middle. */
class SuggestionHolder(parent: RecyclerView) : BaseViewHolder(null, FrameLayout(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
}, false)

/** A row telling that its style failed to load; the adapter sets its click. */
class ErrorHolder(listener: ItemMoveListener, view: View, clickable: Boolean) : BaseViewHolder(listener, view, clickable) {
    @JvmField val contentText: TextView = view.findViewById(R.id.content_text_view)
}

object ErrorDefaults {
    /** The error row wires no clicks of its own: the adapter sets the click that reports the error. */
    @JvmField val errorStyle: ItemMoveListener = object : ItemMoveListener {
        override fun attachClick(holder: BaseViewHolder, view: View) {}

        override fun attachLongClick(holder: BaseViewHolder, view: View) {}
    }
}

/** An error row shows the message of the error that stopped its style from loading; an unreachable server says so. */
fun ShortcutIndex.onItemClick(item: ErrorItem, adapter: AtAGlanceAdapter, position: Int, holder: ErrorHolder) {
    holder.contentText.text = if (item.error is ServerUnreachableException) holder.itemView.context.getText(R.string.error_no_server_connection) else item.error.message
}

/**
 * What the previews show: the current time, its date as the date formatter writes it, and no
 * weather, battery or event.
 */
class AtAGlanceModel(private val dateFormatter: DateTimeFormatterKey, private val texts: TextSource) {
    val state: Any = InfoState(null, null, null)

    /** The date; asked for the title (the adapter's accessibility label, the clock's text), the clock's time. */
    fun getSummary(title: Boolean): String = if (title) (dateFormatter as ClockFormatter).formatDate(getLastUpdated())
        else ActionDispatcher.formatDate(dateFormatter, getLastUpdated())

    /** The date line under the time: the date as the tiles' subtitle (InfoWidgetHolder's date). */
    fun getDescription(): String = getSummary(false)

    fun isLoading(): Boolean = false

    fun getLastUpdated(): LocalDateTime = LocalDateTime.now()
}

/** Runs the previews' layout work in the scope, with the web API client the previews read. */
class LayoutAnimator(@JvmField val scope: kotlinx.coroutines.CoroutineScope, @JvmField val api: ShortcutIndex)

/** Resizes the cards of a list whose width changed. */
class CardLayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (right - left == oldRight - oldLeft) return
        val list = v as RecyclerView
        val delegate = list.adapter as? CardAdapterDelegate ?: return
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i))
            if (holder is BaseViewHolder) delegate.refreshSize(holder)
        }
    }
}

/** Inflates the layout into this group's context, attached to it or not. */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** Sets the view's margins; a side that is not given keeps its margin. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}
