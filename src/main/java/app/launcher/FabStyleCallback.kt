package app.launcher

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.ui.HomeActivity

/** Shows the extended button when the style asks for it (true), else the round one. */
class FabStyleCallback(
    val fabAppearance: FabAppearance,
    val fab: FloatingActionButton,
    val extendedFab: CustomExtendedFab,
    val activity: HomeActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(style: Any?) {
        val extended = style == true
        fab.visibility = if (extended) View.GONE else View.VISIBLE
        extendedFab.visibility = if (extended) View.VISIBLE else View.GONE
    }
}
