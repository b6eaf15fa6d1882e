package dralalio.launcher.notification.batching

import android.app.Activity
import android.os.Bundle
import android.service.notification.NotificationListenerService
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.launcher.ActivityHost
import app.launcher.BatchClearAction
import app.launcher.BatchPresenterImpl
import app.launcher.CoroutineBuilders
import app.launcher.DialogContinuation
import app.launcher.LauncherSuspendLambda2
import app.launcher.NotificationBatch
import app.launcher.NotificationInfo
import app.launcher.NotificationItem
import app.launcher.ServiceProvider
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Lists the notifications held back for the next batch. */
class BatchedNotificationsActivity : Activity() {
    private val scope = MainScope()
    private lateinit var text: TextView
    private lateinit var batch: NotificationBatch

    /** The list's host: a clear redoes the list. */
    private val host = object : ActivityHost {
        override fun dispose() {}
        override fun onDataChanged() = load()
    }

    /** A tap on the list closes it (unless it is already closing). */
    @JvmField val clickHandler: Function0<Any?> = ServiceProvider(8, this) as Function0<Any?>

    fun presenter() = BatchPresenterImpl(text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        text = TextView(this)
        val scroll = ScrollView(this)
        scroll.addView(text)
        // Clear all (DialogContinuation 11): the batch checked, its notifications dismissed, its summary gone.
        val clear = Button(this)
        clear.setText(R.string.button_dismiss)
        clear.setOnClickListener { view ->
            NotificationListener.current()?.batcher?.let { batcher ->
                DialogContinuation(11, BatchClearAction(batcher, batch.notifications.orEmpty().map {
                    NotificationItem(batcher.context, it, NotificationInfo(it, NotificationListenerService.Ranking()), 8)
                }), host).invoke(view)
            }
        }
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(clear)
        setContentView(layout)
        load()
    }

    /** Loads the batch, then binds it to the list (LauncherSuspendLambda2 kind 11). */
    private fun load() {
        batch = NotificationBatch(NotificationListener.current())
        CoroutineBuilders.launch(scope, null, 0, LauncherSuspendLambda2(batch, this, null, 11), 3)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** How many batched notifications the list shows at most. */
        const val DEFAULT_LIMIT = 50
    }
}
