package app.launcher

/**
 * A widget of the Widget table as the home screen and the popup show it: its row [id] (0 while
 * unsaved), the app widget id the system gave it, its provider, and whether it sits in the popup.
 */
class WidgetItem(
    @JvmField val providerRef: ProviderRef,
    @JvmField val widgetId: Int,
    @JvmField var isPopupItem: Boolean,
    @JvmField val id: Long = 0,
    /** The widget's position in the home feed (its Feed row's item_index); -1 when not placed. */
    @JvmField val rowPos: Int = -1,
) {
    /** Whether the widget sits in one of the given rows: its position falls within them. */
    fun isInRows(items: List<*>): Boolean = rowPos >= 0 && rowPos < items.size

    /** Whether the widget is shown in the popup rather than on the home screen. */
    val isPopup: Boolean get() = isPopupItem

    /** Whether its provider names an app (whose details its options sheet opens). */
    @JvmField val hasPackage: Boolean = providerRef.component.packageName.isNotEmpty()

    /** Whether it stands for a widget the system hasn't given an id yet (a restore placeholder): nothing to resize or move. */
    fun isPlaceholder(): Boolean = widgetId == android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID

    /** Whether it is shown compact, in the popup: it keeps its size there, and no layout of home's applies. */
    fun isCompact(): Boolean = isPopupItem
}
