package dralalio.launcher.notification.batching

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import app.launcher.BatchPresenterImpl
import app.launcher.CoroutineBuilders
import app.launcher.LauncherSuspendLambda2
import app.launcher.NotificationBatch
import app.launcher.ServiceProvider
import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Lists the notifications held back for the next batch. */
class BatchedNotificationsActivity : Activity() {
    private val scope = MainScope()
    private lateinit var text: TextView

    /** A tap on the list closes it (unless it is already closing). */
    @JvmField val clickHandler: Function0<Any?> = ServiceProvider(8, this) as Function0<Any?>

    fun presenter() = BatchPresenterImpl(text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        text = TextView(this)
        val scroll = ScrollView(this)
        scroll.addView(text)
        setContentView(scroll)
        // Loads the batch, then binds it to the list (LauncherSuspendLambda2 kind 11).
        CoroutineBuilders.launch(scope, null, 0,
            LauncherSuspendLambda2(NotificationBatch(NotificationListener.current()), this, null, 11), 3)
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
