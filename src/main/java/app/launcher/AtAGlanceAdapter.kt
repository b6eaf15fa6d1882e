/*
 * Feeds a RecyclerView with style-preview rows, suggestion rows and error rows, all held in one
 * mutable list that starts with one suggestion row per entry in the given suggestion list.
 * getItemViewType picks a view type for each row, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder binds style rows itself. Suggestion and error rows are passed to the style
 * controller or the shortcut index in coroutines launched in scope. The summary, description,
 * loading and timestamp queries all go to the model, and style previews are sized from the
 * parent's width, then scaled to half and overlapped when only one column fits.
 */
package app.launcher

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class AtAGlanceAdapter(@JvmField val scope: AppSettings,
                       context: ContextThemeWrapper,
                       private val layoutSizer: AnyconsPalettes,
                       suggestions: SuggestionList,
                       private val dataStore: PreviewFontRequest,
                       private val cardStyle: CardStyleProvider,
                       private val tracker: AtAGlanceStyleController,
                       private val colorProvider: ShortcutIndex,
                       private val clockProvider: CallState,
                       lastUpdated: DateTimeFormatterKey,
                       styleItemList: TextSource,
                       movement: FontSource)
    : BaseListAdapter(), CardAdapterDelegate {

    /**
     * Read by adapter position; after init it changes only through showItem, which replaces
     * entries, so the row count stays the number of suggestions given.
     */
    private val items: MutableList<ListItem> = mutableListOf()

    /** Shows an error row's error in a dialog, through the error handler the adapter was given. */
    @JvmField
    val dialogManager: ErrorReporter = DialogErrorReporter(clockProvider as ErrorHandler)

    /** The style manager that a style row's click applies its style through. */
    val manager: AtAGlanceStyleController get() = tracker

    /** Runs (suspending) with a style once a row's click has applied it; none by default. */
    var onApplied: Function2<AtAGlanceStyle, Continuation<Any?>, Any?>? = null
    private val model = AtAGlanceModel(lastUpdated, styleItemList)
    /**
     * Used only as the parent for inflating and creating holders; each card is later sized against
     * the real parent passed to onCreateViewHolder.
     */
    private val recyclerView = RecyclerView(context, null).apply {
        layoutManager = LinearLayoutManager(context)
    }

    private val cardFactory = IconSource2(scope, movement)
    private val layoutAnimator = LayoutAnimator(scope, colorProvider)
    private val layoutChangeListener = CardLayoutChangeListener()

    init {
        suggestions.forEach {
            items.add(SuggestionItem(it))
        }
    }

    /**
     * A style row reports its style's own type, which createCard later receives back as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        // Suggestions and the error row use negative view types.
        return when (val item = items[position]) {
            is StyleItem -> item.style.type
            is SuggestionItem -> -1
            is ErrorItem -> -2
            else -> throw IllegalStateException("Unknown row $item")
        }
    }

    override fun getItemCount() = items.size


    /**
     * Asks the model for the non-accessibility summary whatever forAccessibility holds;
     * getAccessibilityLabel asks for the other form.
     */
    override fun getSummary(forAccessibility: Boolean): String {
        return model.getSummary(false)
    }

    override fun getAccessibilityLabel(): String {
        return model.getSummary(true)
    }

    override fun getDescription(): String {
        return model.getDescription()
    }

    override fun isLoading(): Boolean {
        return model.isLoading()
    }

    override fun getLastUpdated(): LocalDateTime {
        return model.getLastUpdated()
    }

    override fun getContext(): InfoState {
        // Throws ClassCastException if the model's state is not an InfoState when this is called.
        return model.state as InfoState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val widget: BaseViewHolder
        when (viewType) {
            -1 -> {
                widget = SuggestionHolder(recyclerView)
            }
            -2 -> {
                widget = ErrorHolder(ErrorDefaults.errorStyle, recyclerView.inflate(
                    R.layout.at_a_glance_styles_error_item, attachToRoot = false), false)
            }
            else -> {
                widget = BaseViewHolder.createCard(viewType, recyclerView, null, false)

                // Info widgets lose their own background and press animation, so only the preview
                // background set below shows.
                if (widget is InfoWidgetHolder) {
                    widget.infoContainer.background = null
                    widget.infoContainer.stateListAnimator = null
                }

                widget.containerView.apply {
                    // With two columns, previews keep full size; with one, they get the scaled
                    // background and are drawn at half size, pivoted on the top-left corner.
                    if (resources.getBoolean(R.bool.landscape_has_room_for_two_columns)) {
                        setBackgroundResource(R.drawable.at_a_glance_style_preview_background)
                    } else {
                        setBackgroundResource(R.drawable.at_a_glance_style_preview_background_scaled)
                        // Scale the previews down when there is no room for two columns.
                        scaleX = 0.5f
                        scaleY = 0.5f
                        pivotX = 0.0f
                        pivotY = 0.0f
                    }

                    // Each side gets an outer margin from material4 and inner padding from
                    // material8.
                    val onePt = resources.getDimensionPixelSize(R.dimen.material4)
                    setMargins(onePt, onePt, onePt, onePt)

                    val dimen = resources.getDimensionPixelSize(R.dimen.material8)
                    setPadding(dimen, dimen, dimen, dimen)
                }

                // Sized against the real parent because the card width is worked out from that
                // parent's width and padding.
                widget.sizeCard(parent)
            }
        }

        return widget
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val view = (holder as BaseViewHolder).containerView

        val item = items[position]
        when (holder) {
            is BaseHolder -> {
                if (item is StyleItem) {
                    holder.bind(item.style, this, layoutSizer)

                    // Each bind replaces the previous listener, so a recycled holder never keeps
                    // the listener of its earlier row.
                    view.setOnClickListener(ClickHandler2(1, this, item))
                }
            }

            is SuggestionHolder -> {
                if (item is SuggestionItem) {
                    // The controller call runs in a coroutine, so onBindViewHolder returns before
                    // that call finishes.
                    scope.launch {
                        tracker.onItemClick(holder, this@AtAGlanceAdapter, position, item)
                    }
                }
            }

            is ErrorHolder -> {
                if (item is ErrorItem) {
                    view.setOnClickListener(ClickHandler2(2, this, item))
                    scope.launch {
                        colorProvider.onItemClick(item, this@AtAGlanceAdapter, position, holder)
                    }
                }
            } else -> {
            }
        }
    }

    /** Shows the row at position as item. */
    fun showItem(position: Int, item: ListItem) {
        // position must already be a valid index, or the list throws IndexOutOfBoundsException.
        items[position] = item
        notifyItemChanged(position)
    }

    /**
     * Attach and detach should use the same RecyclerView, since one listener instance is shared.
     */
    override fun addLayoutListener(recyclerView: RecyclerView) {
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun removeLayoutListener(recyclerView: RecyclerView) {
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun refreshSize(holder: BaseViewHolder) {
        // Throws if the holder's view has no parent at the time of the call.
        val parent = holder.containerView.parent as ViewGroup
        // Re-apply the card size for the current parent.
        holder.sizeCard(parent)
    }

    companion object {
        private fun BaseViewHolder.sizeCard(parent: ViewGroup) {
            val view = containerView
            val spacedBy = view.resources.getDimensionPixelSize(R.dimen.material4)
            // Width left after the parent's padding and two spacedBy gaps on each side: a 1000 px
            // parent with 20 px padding per side and spacedBy 10 gives 1000 - 40 - 40 = 920.
            val cardWidth = (parent.width - parent.paddingStart - parent.paddingEnd - 2 * 2 * spacedBy)
            var cardHeight: Int
            var width: Int = cardWidth
            if (view.resources.getBoolean(R.bool.landscape_has_room_for_two_columns) || this is SuggestionHolder || this is ErrorHolder) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Full-width rows use a 3:10 ratio, so a width of 920 gives a height of 276.
                cardHeight = 3 * cardWidth / 10
            } else {
                // Scaled previews use a 3:5 ratio before scaling, so 920 gives 552, which is drawn
                // as 276 after the half scale.
                cardHeight = 3 * cardWidth / 5
                if (view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // In RTL layouts the scale pivot is moved to the right edge.
                    view.pivotX = cardWidth.toFloat()
                }
                // A negative bottom margin takes back the space left empty by the half scale: a
                // height of 552 gives -276 + 10 = -266.
                view.setMargins(bottom = -cardHeight / 2 + spacedBy)
            }

            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = cardHeight
            // Assigning layoutParams again makes the view request a new layout at the new size.
            view.layoutParams = layoutParams
        }
    }
}
