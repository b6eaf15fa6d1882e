package app.launcher

import androidx.lifecycle.Observer
import b.ContextKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The widget panel of one host: the holder its widget host goes into, where its widgets come from,
 * the remote settings, and whether the panel shows widgets. AppCoroutine body 5 loads the host and
 * then tells [changeListener] about [host].
 */
class WidgetPanel(
    @JvmField val holder: WidgetHostHolder,
    @JvmField val widgetSource: WidgetRepository,
    @JvmField val settings: SettingsStore,
    @JvmField val changeListener: Observer<Any?>,
    @JvmField val host: Any?,
) {
    @JvmField var showWidgets: Boolean = false

    companion object {
        /** The launcher's widget host (a container single), fetched off the main thread. */
        @JvmStatic
        fun load(panel: WidgetPanel, continuation: Continuation<Any?>): Any? =
            (suspend {
                withContext(Dispatchers.Default) {
                    ContextKeys.getKoinApplication().get<WidgetHost>()
                }
            } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
    }
}
