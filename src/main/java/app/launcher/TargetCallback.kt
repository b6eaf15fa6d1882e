package app.launcher

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dralalio.launcher.theming.BackgroundTintView

/** Passes each value to [target]; [kind] selects how. */
class TargetCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A requested dialog is shown over the activity.
            10 -> (value as DialogFragment).show(target as FragmentManager, null)
            // The background tint follows the page in front.
            27 -> (target as BackgroundTintView).setTintMode(value as NodeMode)
        }
    }
}
