package app.launcher

import android.os.Bundle
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Told by the in-app widget picker once the picked widget was created. */
fun interface WidgetPickerCallback {
    fun onWidgetCreated(placement: Int)
}

/**
 * The in-app widget picker: it loads the installed widgets as preview rows ([widgets], listeners
 * told through [notifyWidgetsChanged]) and creates the picked one through [widgetCreator] (bind,
 * configure where the provider asks for it, store), for the home screen or, when [widgetHost] is
 * true, for the popup; then [placement] goes to the picker's callback. Creation errors go to
 * [errorReporter]; a user cancel ends quietly.
 */
class WidgetPickerController(
    @JvmField val widgetCreator: WidgetBinder,
    @JvmField val scope: CoroutineScope,
    @JvmField val errorReporter: ErrorReporter,
    /** Whether the picked widget goes to the popup (createWidget's isPopup). */
    @JvmField val widgetHost: Boolean,
    @JvmField val placement: Int,
    private val pickerCallback: WidgetPickerCallback,
) {
    @JvmField var widgets: List<*> = emptyList<Any>()
    @JvmField var onWidgetsChanged: Runnable? = null

    fun getPickerCallback(): WidgetPickerCallback = pickerCallback

    fun notifyWidgetsChanged() {
        onWidgetsChanged?.run()
    }

    /**
     * Loads the widget list off the main thread, stores it, then tells the listeners (the work of
     * SuspendLambdaContinuation case 11, which is left out of the build).
     */
    fun load(): Job = scope.launch {
        @Suppress("UNCHECKED_CAST")
        val list = withContext(Dispatchers.IO, WidgetListLoader(this@WidgetPickerController, null, 1)
            as suspend CoroutineScope.() -> Any?)
        widgets = list as List<*>
        notifyWidgetsChanged()
    }

    /**
     * Creates the picked widget and then tells the callback (the work of SuspendLambdaContinuation
     * case 12, left out of the build): a user cancel ends quietly, other creation errors are
     * reported; neither reaches the callback.
     */
    fun pick(option: WidgetOption): Job = scope.launch {
        try {
            widgetCreator.createWidget(option.provider, widgetHost, Bundle(), true, null)
            getPickerCallback().onWidgetCreated(placement)
        } catch (e: UserCanceledWidgetCreationException) {
        } catch (e: WidgetCreationException) {
            errorReporter.reportError(null, e)
        }
    }
}
