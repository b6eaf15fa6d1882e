package app.launcher

import android.view.View
import android.widget.Toast
import dralalio.launcher.R

/** Tells that a feature needs the paid version; [source] says where it was asked for. */
class UpgradePrompt {
    fun show(anchor: View, source: Int) {
        Toast.makeText(anchor.context, R.string.pro_feature_discovered, Toast.LENGTH_SHORT).show()
    }
}
