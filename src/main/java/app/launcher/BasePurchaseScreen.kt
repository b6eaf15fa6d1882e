package app.launcher

import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One screen of the purchase activity: its layout is inflated into the activity's content view
 * when the screen is attached, animated in and out, and removed by the screen itself.
 */
abstract class BasePurchaseScreen(protected val activity: PurchaseProActivity, layoutRes: Int) {
    class DisplayDimensions(val screenWidth: Int, val screenHeight: Int)

    protected val container: ViewGroup = activity.findViewById(android.R.id.content)
    protected val rootView: View = LayoutInflater.from(activity).inflate(layoutRes, container, false)
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The system's animator duration scale; 0 when animations are off. */
    protected val animationSpeed: Float
        get() = Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    protected val displayDimensions: DisplayDimensions
        get() = activity.resources.displayMetrics.let { DisplayDimensions(it.widthPixels, it.heightPixels) }

    /** Whether the user has started the features tutorial; screens that know of one override this. */
    open fun hasStartedTutorial(): Boolean = false

    open fun onWindowFocusChanged(hasFocus: Boolean) {}
    open fun onResume() {}
    open fun onPause() {}
    open fun start() {}
    open fun stop() {}

    open suspend fun onAttach() {
        if (rootView.parent == null) container.addView(rootView)
        runEntranceAnimation()
    }

    open fun onDetach() {}

    abstract suspend fun runEntranceAnimation()
    abstract suspend fun runExitAnimation()

    open fun handleUnsupportedOperation(action: PendingSubtreeOperation) {}
}
