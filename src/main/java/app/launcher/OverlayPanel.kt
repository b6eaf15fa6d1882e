package app.launcher

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A panel over a screen that waits for the user's choice (task 0): the first closes the stacked
 * panels and the host, the second only the host, the third leaves everything open.
 */
class OverlayPanel(@JvmField val host: ScreenHost) {
    /** The choices the user makes on the panel. */
    class ActionSource {
        @JvmField
        val actions = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    }

    /** The panels stacked over the host, the last on top. */
    class PanelStack {
        class Entries {
            @JvmField
            val panels = ArrayList<DialogInterface>()
        }

        @JvmField
        val closing = AtomicBoolean(false)

        @JvmField
        val entries = Entries()
    }

    @JvmField
    val actionSource = ActionSource()

    @JvmField
    val panelStack = PanelStack()
}
